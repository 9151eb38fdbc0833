/*
 * Handles a click by calling the activity's onAddLayoutItem with the layout bound at construction
 * and the view that was clicked.
 */
package com.midetia.app;

import android.view.View;
import android.widget.LinearLayout;

public final class AddLayoutItemListener implements View.OnClickListener {

    private final MainActivity activity;
    private final LinearLayout layout;

    AddLayoutItemListener(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        activity.onAddLayoutItem(layout, v);
    }
}
