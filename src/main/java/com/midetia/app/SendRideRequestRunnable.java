package com.midetia.app;

import android.app.AlertDialog;

/**
 * Deferred dialog update. The three ints and the summary are fixed when the runnable is built, not
 * read when it runs.
 */
public final class SendRideRequestRunnable implements Runnable {
    private final MainActivity activity;
    private final int seats;
    private final int fare;
    private final int metres;
    private final String summary;
    private final AlertDialog dialog;

    SendRideRequestRunnable(MainActivity activity, int seats, int fare, int metres, String summary, AlertDialog dialog) {
        this.activity = activity;
        this.seats = seats;
        this.fare = fare;
        this.metres = metres;
        this.summary = summary;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            this.activity.sendRideRequest(seats, fare, metres, summary, dialog);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
