/*
 * Runs when an AlertDialog is shown and calls the activity's onDialogShown. It passes the summary,
 * seat count, fare and metres value captured at construction.
 */
package com.midetia.app;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogShownListener implements DialogInterface.OnShowListener {
    private final MainActivity activity;
    /**
     * The stored dialog and the DialogInterface given to onShow are both passed on; the stored one
     * keeps its AlertDialog type.
     */
    private final AlertDialog dialog;
    private final String summary;
    private final int seats;
    private final int fare;
    private final int metres;

    DialogShownListener(MainActivity activity, AlertDialog dialog, String summary, int seats, int fare, int metres) {
        this.activity = activity;
        this.dialog = dialog;
        this.summary = summary;
        this.seats = seats;
        this.fare = fare;
        this.metres = metres;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        activity.onDialogShown(dialog, summary, seats, fare, metres, dialogInterface);
    }
}
