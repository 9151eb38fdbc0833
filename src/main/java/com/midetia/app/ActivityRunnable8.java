package com.midetia.app;

import android.widget.LinearLayout;

/**
 * Runnable that hands the layout captured at construction to MainActivity.rebuildLayout when run.
 */
public final class ActivityRunnable8 implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;

    public ActivityRunnable8(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.activity.rebuildLayout(this.layout);
    }
}
