/*
 * Runnable that only calls reloadContent on the activity captured at construction and carries no
 * other state.
 */
package com.midetia.app;

public final class ReloadContentRunnable implements Runnable {
    public final MainActivity activity;

    public ReloadContentRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.reloadContent();
    }
}
