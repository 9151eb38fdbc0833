package com.midetia.app;

/**
 * Runnable that only calls MainActivity.onSaveFailed and carries no other state.
 */
public final class ActivityRunnable82 implements Runnable {
    public final MainActivity activity;

    public ActivityRunnable82(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.onSaveFailed();
    }
}
