package com.midetia.app;

import android.widget.LinearLayout;

public final class ItemLayoutRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayout layout;

    ItemLayoutRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    /**
     * Exceptions from onItemLayout64 propagate unchanged; nothing is wrapped here.
     */
    @Override
    public void run() {
        activity.onItemLayout64(layout);
    }
}
