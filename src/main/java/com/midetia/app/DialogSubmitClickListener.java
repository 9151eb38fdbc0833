/*
 * Click handler that hands the two input fields, the dialog and the layout captured at
 * construction to onDialogSubmitClick, with the clicked view last.
 */
package com.midetia.app;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class DialogSubmitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText name;
    public final EditText phone;
    public final AlertDialog dialog;
    public final LinearLayout layout;

    public DialogSubmitClickListener(MainActivity activity, EditText name, EditText phone, AlertDialog dialog, LinearLayout layout) {
        this.activity = activity;
        this.name = name;
        this.phone = phone;
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The EditText objects themselves are passed, not their text; nothing is read from them
        // here, so the activity gets the live fields.
        this.activity.onDialogSubmitClick(this.name, this.phone, this.dialog, this.layout, view);
    }
}
