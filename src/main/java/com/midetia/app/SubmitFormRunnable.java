/*
 * Runnable that passes the two input fields and the layout captured at construction to submitForm
 * when run.
 */
package com.midetia.app;

import android.widget.EditText;
import android.widget.LinearLayout;

public final class SubmitFormRunnable implements Runnable {
    public final MainActivity activity;
    public final EditText name;
    public final EditText phone;
    public final LinearLayout layout;

    public SubmitFormRunnable(MainActivity activity, EditText name, EditText phone, LinearLayout layout) {
        this.activity = activity;
        this.name = name;
        this.phone = phone;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Only the EditText references are captured, so text typed after construction but before
        // run is still in the fields submitForm receives.
        this.activity.submitForm(this.name, this.phone, this.layout);
    }
}
