package com.midetia.app;

/**
 * Runnable that only calls MainActivity.showProgress and carries no other state.
 */
public final class ActivityRunnable83 implements Runnable {
    public final MainActivity activity;

    public ActivityRunnable83(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showProgress();
    }
}
