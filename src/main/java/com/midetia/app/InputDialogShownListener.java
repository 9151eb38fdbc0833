/*
 * Runs when an input dialog is shown and calls the activity's onInputDialogShown. It passes the
 * dialog, the two text fields, the layout and the shown DialogInterface.
 */
package com.midetia.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class InputDialogShownListener implements DialogInterface.OnShowListener {
    private final MainActivity activity;
    private final AlertDialog dialog;
    /**
     * The EditText views themselves are kept, not their text, so the activity gets the live fields
     * and can read what they hold at that point.
     */
    private final EditText name;
    private final EditText phone;
    private final LinearLayout layout;

    InputDialogShownListener(MainActivity activity, AlertDialog dialog,
                             EditText name, EditText phone, LinearLayout layout) {
        this.activity = activity;
        this.dialog = dialog;
        this.name = name;
        this.phone = phone;
        this.layout = layout;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        activity.onInputDialogShown(dialog, name, phone, layout, dialogInterface);
    }
}
