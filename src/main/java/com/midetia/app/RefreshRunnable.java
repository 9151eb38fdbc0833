package com.midetia.app;

/**
 * Captures only the activity and calls refresh with no arguments when run.
 */
public final class RefreshRunnable implements Runnable {
    private final MainActivity activity;

    RefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh();
    }
}
