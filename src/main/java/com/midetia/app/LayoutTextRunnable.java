/*
 * A Runnable that, each time it runs, asks the activity to add the stored text to the stored
 * layout; both are fixed at construction.
 */
package com.midetia.app;

import android.widget.LinearLayout;

public final class LayoutTextRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayout layout;
    private final String text;

    LayoutTextRunnable(MainActivity activity, LinearLayout layout, String text) {
        this.activity = activity;
        this.layout = layout;
        this.text = text;
    }

    @Override
    public void run() {

        activity.addTextToLayout(layout, text);
    }
}
