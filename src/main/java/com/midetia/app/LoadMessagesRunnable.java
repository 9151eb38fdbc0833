/*
 * Wraps MainActivity.loadMessages for a worker executor, passing the captured layout and
 * rethrowing anything it throws inside a RuntimeException.
 */
package com.midetia.app;

import android.widget.LinearLayout;

public final class LoadMessagesRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayout layout;

    LoadMessagesRunnable(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        try {
            activity.loadMessages(layout);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
