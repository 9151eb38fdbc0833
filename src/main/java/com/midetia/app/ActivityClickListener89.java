package com.midetia.app;

import android.view.View;

/**
 * Each click calls onDeleteClick with the string fixed at construction, followed by the clicked
 * view.
 */
public final class ActivityClickListener89 implements View.OnClickListener {
    public final MainActivity activity;
    public final String value;

    public ActivityClickListener89(MainActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onDeleteClick(this.value, view);
    }
}
