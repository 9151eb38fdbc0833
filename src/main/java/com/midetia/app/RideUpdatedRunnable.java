package com.midetia.app;

/**
 * Runnable that only calls MainActivity.onRideUpdated and carries no other state.
 */
public final class RideUpdatedRunnable implements Runnable {
    public final MainActivity activity;

    public RideUpdatedRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.onRideUpdated();
    }
}
