/*
 * Dialog choice listener that hands the button fixed at construction, the dialog and the chosen
 * index to the static MainActivity.onSeatsChosen.
 */
package com.midetia.app;

import android.content.DialogInterface;
import android.widget.Button;

public final class SeatsChosenListener implements DialogInterface.OnClickListener {
    public final Button button;

    public SeatsChosenListener(Button button) {
        this.button = button;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity.onSeatsChosen(this.button, dialogInterface, which);
    }
}
