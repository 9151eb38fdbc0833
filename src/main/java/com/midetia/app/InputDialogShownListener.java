package com.midetia.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Runs once the dialog is showing and its buttons exist. Both inputs and the layout are the
 * instances captured here, passed as is.
 */
public final class InputDialogShownListener implements DialogInterface.OnShowListener {
    private final MainActivity activity;
    private final AlertDialog dialog;
    private final EditText firstInput;
    private final EditText secondInput;
    private final LinearLayout layout;

    InputDialogShownListener(MainActivity activity, AlertDialog dialog,
                             EditText firstInput, EditText secondInput, LinearLayout layout) {
        this.activity = activity;
        this.dialog = dialog;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.layout = layout;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        activity.onInputDialogShown(dialog, firstInput, secondInput, layout, dialogInterface);
    }
}
