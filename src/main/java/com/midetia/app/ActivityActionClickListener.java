package com.midetia.app;

import android.view.View;

/**
 * Captures nothing but the activity; only the clicked view is forwarded.
 */
public final class ActivityActionClickListener implements View.OnClickListener {

    private final MainActivity activity;

    ActivityActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onActivityAction80(view);
    }
}
