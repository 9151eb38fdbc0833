package com.midetia.app;

import android.widget.LinearLayout;

import org.json.JSONArray;

/**
 * Holds the layout and four arrays by reference. showRideLists receives them in constructor order, and
 * changes made before run are visible.
 */
public final class ShowRideListsRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;
    public final JSONArray open;
    public final JSONArray requested;
    public final JSONArray accepted;
    public final JSONArray completed;

    public ShowRideListsRunnable(MainActivity activity, LinearLayout layout, JSONArray open, JSONArray requested, JSONArray accepted, JSONArray completed) {
        this.activity = activity;
        this.layout = layout;
        this.open = open;
        this.requested = requested;
        this.accepted = accepted;
        this.completed = completed;
    }

    @Override
    public final void run() {
        this.activity.showRideLists(this.layout, this.open, this.requested, this.accepted, this.completed);
    }
}
