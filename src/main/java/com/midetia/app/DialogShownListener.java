package com.midetia.app;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * onShow runs after the dialog is displayed, when AlertDialog.getButton returns its buttons. The
 * captured dialog and the callback's interface are both forwarded.
 */
public final class DialogShownListener implements DialogInterface.OnShowListener {
    private final MainActivity activity;
    private final AlertDialog dialog;
    private final String text;
    private final int firstValue;
    private final int secondValue;
    private final int thirdValue;

    DialogShownListener(MainActivity activity, AlertDialog dialog, String text, int firstValue, int secondValue, int thirdValue) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        activity.onDialogShown(dialog, text, firstValue, secondValue, thirdValue, dialogInterface);
    }
}
