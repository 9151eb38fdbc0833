package com.midetia.app;

import android.widget.LinearLayout;

/**
 * Runnable that hands the layout captured at construction to MainActivity.renderLayout when run.
 */
public final class ActivityRunnable75 implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;

    public ActivityRunnable75(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.activity.renderLayout(this.layout);
    }
}
