package com.midetia.app;

import android.content.DialogInterface;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final String text;
    private final boolean checked;
    private final String[] options;

    OptionClickListener(MainActivity activity, String text, boolean checked, String[] options) {
        this.activity = activity;
        this.text = text;
        this.checked = checked;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.onOptionClick(text, checked, options, dialog, which);
    }
}
