package com.midetia.app;

import android.widget.LinearLayout;

public final class LayoutUpdateRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayout layout;

    LayoutUpdateRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        try {
            activity.updateLayout72(layout);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
