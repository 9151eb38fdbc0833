package com.midetia.app;

import android.view.View;

/**
 * Each click calls onItemClick with the string fixed at construction, followed by the clicked
 * view.
 */
public final class ActivityClickListener85 implements View.OnClickListener {
    public final MainActivity activity;
    public final String value;

    public ActivityClickListener85(MainActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onItemClick(this.value, view);
    }
}
