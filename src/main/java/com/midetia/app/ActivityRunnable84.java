package com.midetia.app;

/**
 * Runnable that only calls MainActivity.hideProgress and carries no other state.
 */
public final class ActivityRunnable84 implements Runnable {
    public final MainActivity activity;

    public ActivityRunnable84(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.hideProgress();
    }
}
