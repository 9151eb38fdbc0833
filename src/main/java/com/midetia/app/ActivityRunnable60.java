package com.midetia.app;

import android.widget.LinearLayout;

import org.json.JSONArray;

public final class ActivityRunnable60 implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;
    /**
     * The array is held by reference, so any change made to it before run executes is what
     * showItems receives.
     */
    public final JSONArray items;

    public ActivityRunnable60(MainActivity activity, LinearLayout layout, JSONArray items) {
        this.activity = activity;
        this.layout = layout;
        this.items = items;
    }

    @Override
    public final void run() {
        this.activity.showItems(this.layout, this.items);
    }
}
