/*
 * Runnable that only calls hideProgress on the activity captured at construction and carries no
 * other state.
 */
package com.midetia.app;

public final class HideProgressRunnable implements Runnable {
    public final MainActivity activity;

    public HideProgressRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.hideProgress();
    }
}
