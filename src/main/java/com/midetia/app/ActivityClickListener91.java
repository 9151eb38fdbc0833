package com.midetia.app;

import android.view.View;

/**
 * Each click calls onEditClick with the string fixed at construction, followed by the clicked
 * view.
 */
public final class ActivityClickListener91 implements View.OnClickListener {
    public final MainActivity activity;
    public final String value;

    public ActivityClickListener91(MainActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onEditClick(this.value, view);
    }
}
