package com.midetia.app;

import android.widget.LinearLayout;

/**
 * Runnable that hands the layout captured at construction to MainActivity.showHome when run.
 */
public final class ShowHomeRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;

    public ShowHomeRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.activity.showHome(this.layout);
    }
}
