/*
 * Click handler that calls onSeatsClick with the title and button captured at construction,
 * followed by the clicked view, so each click passes the same title and button.
 */
package com.midetia.app;

import android.view.View;
import android.widget.Button;

public final class SeatsClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final String title;
    private final Button button;

    SeatsClickListener(MainActivity activity, String title, Button button) {
        this.activity = activity;
        this.title = title;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        activity.onSeatsClick(title, button, view);
    }
}
