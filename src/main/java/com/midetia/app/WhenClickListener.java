/*
 * Click handler that passes the clicked view straight to the activity's onWhenClick; the activity
 * is the only state it captures.
 */
package com.midetia.app;

import android.view.View;

public final class WhenClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public WhenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onWhenClick(view);
    }
}
