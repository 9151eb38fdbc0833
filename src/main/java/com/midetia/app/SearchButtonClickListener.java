/*
 * Click handler that passes the clicked view straight to the activity's onSearchButtonClick; the
 * activity is the only state it captures.
 */
package com.midetia.app;

import android.view.View;

public final class SearchButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SearchButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onSearchButtonClick(view);
    }
}
