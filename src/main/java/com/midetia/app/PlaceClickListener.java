/*
 * Click handler that calls onPlaceClick with the index and layout captured at construction,
 * followed by the clicked view.
 */
package com.midetia.app;

import android.view.View;
import android.widget.LinearLayout;

public final class PlaceClickListener implements View.OnClickListener {

    private final MainActivity activity;
    /**
     * Fixed when the listener is built, so every click passes this same index even if the list
     * changes afterwards.
     */
    private final int index;
    private final LinearLayout layout;

    PlaceClickListener(MainActivity activity, int index, LinearLayout layout) {
        this.activity = activity;
        this.index = index;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        activity.onPlaceClick(index, layout, view);
    }
}
