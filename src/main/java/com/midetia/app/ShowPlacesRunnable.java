/*
 * Runnable that calls showPlaces with the layout and place array captured at construction.
 */
package com.midetia.app;

import android.widget.LinearLayout;

import org.json.JSONArray;

public final class ShowPlacesRunnable implements Runnable {
    private final MainActivity activity;
    private final LinearLayout layout;
    /**
     * Held by reference, so any change made to the array before run executes is what showPlaces
     * receives.
     */
    private final JSONArray places;

    ShowPlacesRunnable(MainActivity activity, LinearLayout layout, JSONArray places) {
        this.activity = activity;
        this.layout = layout;
        this.places = places;
    }

    @Override
    public void run() {
        activity.showPlaces(layout, places);
    }
}
