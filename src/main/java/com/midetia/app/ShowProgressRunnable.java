/*
 * Runnable that only calls showProgress on the activity captured at construction and carries no
 * other state.
 */
package com.midetia.app;

public final class ShowProgressRunnable implements Runnable {
    public final MainActivity activity;

    public ShowProgressRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showProgress();
    }
}
