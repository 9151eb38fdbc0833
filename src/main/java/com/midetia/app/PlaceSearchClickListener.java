package com.midetia.app;

import android.view.View;

/**
 * Forwards the captured text first and the clicked view last.
 */
public final class PlaceSearchClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final String text;

    PlaceSearchClickListener(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        activity.onPlaceSearchClick(text, view);
    }
}
