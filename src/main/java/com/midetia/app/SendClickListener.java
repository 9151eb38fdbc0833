/*
 * Click handler that forwards the input field, ride id and button captured at construction, then
 * the clicked view, to onSendClick.
 */
package com.midetia.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public final class SendClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Held as a view reference; its text is not copied here, so onSendClick gets the field as it
     * is at click time.
     */
    public final EditText input;
    public final String rideId;
    public final Button button;

    public SendClickListener(MainActivity activity, EditText input, String rideId, Button button) {
        this.activity = activity;
        this.input = input;
        this.rideId = rideId;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onSendClick(this.input, this.rideId, this.button, view);
    }
}
