/*
 * Handles a dialog button press by passing the stored Runnable, the dialog and the pressed
 * button's index to the activity's onConfirmClick.
 */
package com.midetia.app;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener{
    private final MainActivity activity;
    /**
     * The action is not run here; whether it runs is left to onConfirmClick.
     */
    private final Runnable action;

    ConfirmClickListener(MainActivity activity, Runnable action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        activity.onConfirmClick(action, dialogInterface, which);
    }
}
