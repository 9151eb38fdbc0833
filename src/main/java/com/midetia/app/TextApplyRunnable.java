/*
 * A Runnable that, each time it runs, calls the activity's applyText with the stored text and text
 * field. Note that the text comes first and the field second.
 */
package com.midetia.app;

import android.widget.AutoCompleteTextView;

public final class TextApplyRunnable implements Runnable {
    private final MainActivity activity;
    private final String text;
    private final AutoCompleteTextView autoCompleteTextView;

    TextApplyRunnable(MainActivity activity, String text, AutoCompleteTextView autoCompleteTextView) {
        this.activity = activity;
        this.text = text;
        this.autoCompleteTextView = autoCompleteTextView;
    }

    @Override
    public void run() {
        activity.applyText(text, autoCompleteTextView);
    }
}
