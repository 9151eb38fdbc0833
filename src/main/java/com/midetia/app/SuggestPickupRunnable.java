package com.midetia.app;

import android.widget.AutoCompleteTextView;

/**
 * Captures the text field and a string. run passes both to suggestPickup in that order.
 */
public final class SuggestPickupRunnable implements Runnable {
    public final MainActivity activity;
    public final AutoCompleteTextView input;
    public final String value;

    public SuggestPickupRunnable(MainActivity activity, AutoCompleteTextView input, String value) {
        this.activity = activity;
        this.input = input;
        this.value = value;
    }

    @Override
    public final void run() {
        this.activity.suggestPickup(this.input, this.value);
    }
}
