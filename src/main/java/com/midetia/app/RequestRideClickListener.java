/*
 * Click handler that passes the button captured at construction and the clicked view to
 * onRequestRideClick.
 */
package com.midetia.app;

import android.view.View;
import android.widget.Button;

public final class RequestRideClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final Button button;

    RequestRideClickListener(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // The captured button and the clicked view are separate arguments and need not be the same
        // view.
        activity.onRequestRideClick(button, view);
    }
}
