package com.midetia.app;

import android.content.DialogInterface;
import android.widget.Button;

public final class DialogClickListener77 implements DialogInterface.OnClickListener {
    public final Button button;

    public DialogClickListener77(Button button) {
        this.button = button;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity.onDialogButtonChoice(this.button, dialogInterface, which);
    }
}
