/*
 * Carries a MainActivity and a layout so a worker executor can call loadRideHistory with that
 * layout; showProfile submits it only when a token is stored.
 */
package com.midetia.app;

import android.widget.LinearLayout;

public final class LoadRideHistoryRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayout layout;

    LoadRideHistoryRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    /**
     * Exceptions from loadRideHistory propagate unchanged; nothing is wrapped here.
     */
    @Override
    public void run() {
        activity.loadRideHistory(layout);
    }
}
