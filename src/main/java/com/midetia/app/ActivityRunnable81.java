package com.midetia.app;

/**
 * Runnable that only calls MainActivity.onSaveFinished and carries no other state.
 */
public final class ActivityRunnable81 implements Runnable {
    public final MainActivity activity;

    public ActivityRunnable81(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.onSaveFinished();
    }
}
