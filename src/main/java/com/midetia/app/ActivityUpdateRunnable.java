package com.midetia.app;

/**
 * Captures only the activity and calls updateActivity32 with no arguments when run.
 */
public final class ActivityUpdateRunnable implements Runnable {
    private final MainActivity activity;

    ActivityUpdateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateActivity32();
    }
}
