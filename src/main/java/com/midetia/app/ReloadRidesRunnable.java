package com.midetia.app;

import android.widget.LinearLayout;

/**
 * Exceptions from reloadRides pass through unchanged; this runnable does no wrapping.
 */
public final class ReloadRidesRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayout layout;

    ReloadRidesRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        activity.reloadRides(layout);
    }
}
