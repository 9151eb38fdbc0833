/*
 * Handles a button click inside an AlertDialog. It calls the activity's onDialogButtonClick with
 * the dialog, summary, seat count, fare and metres value bound at construction, and the clicked
 * view last.
 */
package com.midetia.app;

import android.app.AlertDialog;
import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final AlertDialog dialog;
    /**
     * These values are fixed when the listener is built, so a click always reports them as they
     * were then.
     */
    private final String summary;
    private final int seats;
    private final int fare;
    private final int metres;

    DialogButtonClickListener(MainActivity activity, AlertDialog dialog, String summary, int seats, int fare, int metres) {
        this.activity = activity;
        this.dialog = dialog;
        this.summary = summary;
        this.seats = seats;
        this.fare = fare;
        this.metres = metres;
    }

    @Override
    public void onClick(View view) {


        activity.onDialogButtonClick(dialog, summary, seats, fare, metres, view);
    }
}
