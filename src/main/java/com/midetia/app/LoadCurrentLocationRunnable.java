package com.midetia.app;

/**
 * Runnable that only calls MainActivity.loadCurrentLocation and carries no other state.
 */
public final class LoadCurrentLocationRunnable implements Runnable {
    public final MainActivity activity;

    public LoadCurrentLocationRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.loadCurrentLocation();
    }
}
