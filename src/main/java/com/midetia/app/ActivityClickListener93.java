package com.midetia.app;

import android.view.View;

/**
 * Both strings are fixed at construction and reach onLinkClick in constructor order, followed by
 * the clicked view.
 */
public final class ActivityClickListener93 implements View.OnClickListener {
    public final MainActivity activity;
    public final String firstValue;
    public final String secondValue;

    public ActivityClickListener93(MainActivity activity, String firstValue, String secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onLinkClick(this.firstValue, this.secondValue, view);
    }
}
