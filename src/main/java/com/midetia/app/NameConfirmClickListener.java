/*
 * Handles a dialog button press by calling the activity's onNameConfirm with the name captured at
 * construction, the dialog and the pressed button's index.
 */
package com.midetia.app;

import android.content.DialogInterface;

public final class NameConfirmClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final String name;

    NameConfirmClickListener(MainActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.onNameConfirm(name, dialog, which);
    }
}
