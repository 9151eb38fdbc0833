package com.midetia.app;

/**
 * Runnable that only calls MainActivity.loadContent and carries no other state.
 */
public final class ActivityRunnable80 implements Runnable {
    public final MainActivity activity;

    public ActivityRunnable80(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.loadContent();
    }
}
