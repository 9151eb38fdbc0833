package com.midetia.app;

import android.view.View;

/**
 * Forwards the captured text first and the clicked view last.
 */
public final class TextClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final String text;

    TextClickListener(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        activity.onTextClick81(text, view);
    }
}
