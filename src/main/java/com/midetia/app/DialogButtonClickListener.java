package com.midetia.app;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dialog button handler. Captured values are forwarded in constructor order, and the clicked view
 * is appended last.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final AlertDialog dialog;
    private final String text;
    private final int firstValue;
    private final int secondValue;
    private final int thirdValue;

    DialogButtonClickListener(MainActivity activity, AlertDialog dialog, String text, int firstValue, int secondValue, int thirdValue) {
        this.activity = activity;
        this.dialog = dialog;
        this.text = text;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public void onClick(View view) {


        activity.onDialogButtonClick(dialog, text, firstValue, secondValue, thirdValue, view);
    }
}
