package com.midetia.app;

import android.app.AlertDialog;

/**
 * Deferred dialog update. The three ints and the text are fixed when the runnable is built, not
 * read when it runs.
 */
public final class SendRideRequestRunnable implements Runnable {
    private final MainActivity activity;
    private final int firstValue;
    private final int secondValue;
    private final int thirdValue;
    private final String text;
    private final AlertDialog dialog;

    SendRideRequestRunnable(MainActivity activity, int firstValue, int secondValue, int thirdValue, String text, AlertDialog dialog) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            this.activity.sendRideRequest(firstValue, secondValue, thirdValue, text, dialog);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
