/*
 * Defers a call to MainActivity.addEntryToLayout with the sender, message and layout captured at
 * construction, so the call can be posted and run later.
 */
package com.midetia.app;

import android.widget.LinearLayout;

public final class AddEntryRunnable implements Runnable {
    public final MainActivity activity;
    public final String from;
    public final String message;
    public final LinearLayout layout;

    public AddEntryRunnable(MainActivity activity, String from, String message, LinearLayout layout) {
        this.activity = activity;
        this.from = from;
        this.message = message;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // This runs on whichever thread executes the runnable.
        this.activity.addEntryToLayout(this.from, this.message, this.layout);
    }
}
