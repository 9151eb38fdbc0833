/*
 * Click handler that passes the clicked view straight to the activity's onHomeButtonClick; the
 * activity is the only state it captures.
 */
package com.midetia.app;

import android.view.View;

public final class HomeButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HomeButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onHomeButtonClick(view);
    }
}
