/*
 * Click handler that passes the clicked view straight to the activity's onMenuButtonClick; the
 * activity is the only state it captures.
 */
package com.midetia.app;

import android.view.View;

public final class MenuButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onMenuButtonClick(view);
    }
}
