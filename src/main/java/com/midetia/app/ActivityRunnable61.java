package com.midetia.app;

import android.widget.LinearLayout;

/**
 * Runnable that hands the layout captured at construction to MainActivity.refreshLayout when run.
 */
public final class ActivityRunnable61 implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;

    public ActivityRunnable61(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.activity.refreshLayout(this.layout);
    }
}
