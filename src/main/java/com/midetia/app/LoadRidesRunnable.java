/*
 * Runnable that calls loadRides with the layout captured at construction, so the target layout is
 * fixed before the runnable is posted.
 */
package com.midetia.app;

import android.widget.LinearLayout;

public final class LoadRidesRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayout layout;

    LoadRidesRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        activity.loadRides(layout);
    }
}
