package com.midetia.app;

import android.widget.EditText;
import android.widget.LinearLayout;

public final class SubmitFormRunnable implements Runnable {
    public final MainActivity activity;
    /**
     * Holds the EditText views rather than their text, so anything submitForm reads reflects their
     * contents when run executes.
     */
    public final EditText firstInput;
    public final EditText secondInput;
    public final LinearLayout layout;

    public SubmitFormRunnable(MainActivity activity, EditText firstInput, EditText secondInput, LinearLayout layout) {
        this.activity = activity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.layout = layout;
    }

    @Override
    public final void run() {
        this.activity.submitForm(this.firstInput, this.secondInput, this.layout);
    }
}
