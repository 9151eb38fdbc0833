package com.midetia.app;

/**
 * Runnable that only calls MainActivity.onTaskFinished and carries no other state.
 */
public final class ActivityRunnable70 implements Runnable {
    public final MainActivity activity;

    public ActivityRunnable70(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.onTaskFinished();
    }
}
