package com.midetia.app;

import android.view.View;

/**
 * Forwards the captured field name first and the clicked view last.
 */
public final class PlaceSearchClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final String which;

    PlaceSearchClickListener(MainActivity activity, String which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        activity.onPlaceSearchClick(which, view);
    }
}
