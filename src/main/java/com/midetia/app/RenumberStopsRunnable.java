package com.midetia.app;

import android.widget.LinearLayout;

/**
 * Runnable that hands the layout captured at construction to MainActivity.renumberStops when run.
 */
public final class RenumberStopsRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;

    public RenumberStopsRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.activity.renumberStops(this.layout);
    }
}
