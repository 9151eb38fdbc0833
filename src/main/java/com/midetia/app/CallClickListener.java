package com.midetia.app;

import android.view.View;

/**
 * Both strings are fixed at construction and reach onCallClick in constructor order, followed by
 * the clicked view.
 */
public final class CallClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String scheme;
    public final String number;

    public CallClickListener(MainActivity activity, String scheme, String number) {
        this.activity = activity;
        this.scheme = scheme;
        this.number = number;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onCallClick(this.scheme, this.number, view);
    }
}
