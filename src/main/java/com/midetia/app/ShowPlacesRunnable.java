package com.midetia.app;

import android.widget.LinearLayout;

import org.json.JSONArray;

/**
 * The JSONArray is held by reference, so changes made to it before run executes are seen.
 */
public final class ShowPlacesRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayout layout;
    private final JSONArray data;

    ShowPlacesRunnable(MainActivity activity, LinearLayout layout, JSONArray data) {
        this.activity = activity;
        this.layout = layout;
        this.data = data;
    }

    @Override
    public void run() {
        activity.showPlaces(layout, data);
    }
}
