package com.midetia.app;

import android.view.View;
import android.widget.LinearLayout;

/**
 * The target layout is captured once and is passed ahead of the clicked view, which may differ
 * from it.
 */
public final class RemoveLayoutItemListener implements View.OnClickListener {

    private final MainActivity activity;
    private final LinearLayout layout;

    RemoveLayoutItemListener(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        activity.onRemoveLayoutItem(layout, v);
    }
}
