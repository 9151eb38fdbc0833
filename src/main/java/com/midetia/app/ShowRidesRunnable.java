package com.midetia.app;

import android.widget.LinearLayout;

import org.json.JSONArray;

public final class ShowRidesRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;
    /**
     * The array is held by reference, so any change made to it before run executes is what
     * showRides receives.
     */
    public final JSONArray items;

    public ShowRidesRunnable(MainActivity activity, LinearLayout layout, JSONArray items) {
        this.activity = activity;
        this.layout = layout;
        this.items = items;
    }

    @Override
    public final void run() {
        this.activity.showRides(this.layout, this.items);
    }
}
