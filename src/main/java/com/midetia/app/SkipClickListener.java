/*
 * Click handler that passes the clicked view straight to the activity's onSkipClick; the activity
 * is the only state it captures.
 */
package com.midetia.app;

import android.view.View;

public final class SkipClickListener implements View.OnClickListener {

    private final MainActivity activity;

    SkipClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSkipClick(view);
    }
}
