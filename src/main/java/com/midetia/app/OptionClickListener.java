/*
 * Handles a choice in a dialog by calling the activity's onOptionClick. It passes the stored name,
 * driver flag and options array, then the dialog and the index that was pressed.
 */
package com.midetia.app;

import android.content.DialogInterface;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final String name;
    private final boolean driver;
    /**
     * The array is kept as given, not copied.
     */
    private final String[] options;

    OptionClickListener(MainActivity activity, String name, boolean driver, String[] options) {
        this.activity = activity;
        this.name = name;
        this.driver = driver;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        activity.onOptionClick(name, driver, options, dialog, which);
    }
}
