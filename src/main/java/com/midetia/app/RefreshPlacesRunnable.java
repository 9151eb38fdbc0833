package com.midetia.app;

import android.widget.LinearLayout;

/**
 * Runnable that hands the layout captured at construction to MainActivity.refreshPlaces when run.
 */
public final class RefreshPlacesRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;

    public RefreshPlacesRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.activity.refreshPlaces(this.layout);
    }
}
