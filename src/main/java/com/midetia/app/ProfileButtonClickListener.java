/*
 * Click handler that passes the clicked view straight to the activity's onProfileButtonClick; the
 * activity is the only state it captures.
 */
package com.midetia.app;

import android.view.View;

public final class ProfileButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ProfileButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onProfileButtonClick(view);
    }
}
