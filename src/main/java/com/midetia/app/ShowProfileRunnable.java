package com.midetia.app;

import android.widget.LinearLayout;

/**
 * Runnable that hands the layout captured at construction to MainActivity.showProfile when run.
 */
public final class ShowProfileRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;

    public ShowProfileRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.activity.showProfile(this.layout);
    }
}
