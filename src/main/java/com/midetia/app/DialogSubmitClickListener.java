package com.midetia.app;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Forwards a click to onDialogSubmitClick together with the two inputs, the dialog and the layout
 * captured here.
 */
public final class DialogSubmitClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * The EditText views are held, not their text, so any text read later is what the field holds
     * when the click happens.
     */
    public final EditText firstInput;
    public final EditText secondInput;
    public final AlertDialog dialog;
    public final LinearLayout layout;

    public DialogSubmitClickListener(MainActivity activity, EditText firstInput, EditText secondInput, AlertDialog dialog, LinearLayout layout) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onDialogSubmitClick(this.firstInput, this.secondInput, this.dialog, this.layout, view);
    }
}
