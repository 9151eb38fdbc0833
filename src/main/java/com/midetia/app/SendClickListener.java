package com.midetia.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Holds the EditText itself, so onSendClick sees its text at click time, not at construction. The
 * argument order is input, string, button, view.
 */
public final class SendClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText input;
    public final String value;
    public final Button button;

    public SendClickListener(MainActivity activity, EditText input, String value, Button button) {
        this.activity = activity;
        this.input = input;
        this.value = value;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onSendClick(this.input, this.value, this.button, view);
    }
}
