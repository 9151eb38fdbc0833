package com.midetia.app;

import android.widget.LinearLayout;

/**
 * Exceptions from reloadLayout50 pass through unchanged; this runnable does no wrapping.
 */
public final class LayoutReloadRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayout layout;

    LayoutReloadRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        activity.reloadLayout50(layout);
    }
}
