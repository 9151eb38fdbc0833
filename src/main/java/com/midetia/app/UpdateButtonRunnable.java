/*
 * Runnable that hands the label and button captured at construction to updateButton, label first
 * and button second.
 */
package com.midetia.app;

import android.widget.Button;

public final class UpdateButtonRunnable implements Runnable {
    public final MainActivity activity;
    public final String label;
    public final Button button;

    public UpdateButtonRunnable(MainActivity activity, String label, Button button) {
        this.activity = activity;
        this.label = label;
        this.button = button;
    }

    @Override
    public final void run() {
        this.activity.updateButton(this.label, this.button);
    }
}
