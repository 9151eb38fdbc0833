package com.midetia.app;

import android.view.View;

/**
 * The text is captured once at construction and forwarded before the clicked view.
 */
public final class TextValueClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final String text;

    TextValueClickListener(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        activity.onTextValueClick14(text, view);
    }
}
