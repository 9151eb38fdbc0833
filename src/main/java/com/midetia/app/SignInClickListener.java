/*
 * Click handler that calls onSignInClick with the layout captured at construction, followed by the
 * clicked view.
 */
package com.midetia.app;

import android.view.View;
import android.widget.LinearLayout;

public final class SignInClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final LinearLayout layout;

    SignInClickListener(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        activity.onSignInClick(layout, view);
    }
}
