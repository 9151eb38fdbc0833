package com.midetia.app;

import android.widget.LinearLayout;

/**
 * Runnable that hands the layout captured at construction to MainActivity.showRidesSection when run.
 */
public final class ShowRidesSectionRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;

    public ShowRidesSectionRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.activity.showRidesSection(this.layout);
    }
}
