package com.midetia.app;

import android.view.View;

/**
 * Both strings are fixed at construction and reach onCallClick in constructor order, followed by
 * the clicked view.
 */
public final class CallClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String firstValue;
    public final String secondValue;

    public CallClickListener(MainActivity activity, String firstValue, String secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onCallClick(this.firstValue, this.secondValue, view);
    }
}
