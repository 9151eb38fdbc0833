package com.midetia.app;

import android.widget.LinearLayout;

/**
 * Captures two strings and a layout. run passes them to addEntryToLayout in the same order the
 * constructor received them.
 */
public final class AddEntryRunnable implements Runnable {
    public final MainActivity activity;
    public final String firstValue;
    public final String secondValue;
    public final LinearLayout layout;

    public AddEntryRunnable(MainActivity activity, String firstValue, String secondValue, LinearLayout layout) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.activity.addEntryToLayout(this.firstValue, this.secondValue, this.layout);
    }
}
