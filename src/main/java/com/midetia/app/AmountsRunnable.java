package com.midetia.app;

import android.widget.LinearLayout;

/**
 * All amounts, texts and the seat count are fixed at construction, so the update uses values from when
 * it was built.
 */
public final class AmountsRunnable implements Runnable {

    private final MainActivity activity;
    private final LinearLayout layout;
    private final double km;
    private final double perSeat;
    private final double total;
    private final double rate;
    private final String from;
    private final String to;
    private final double minimum;
    private final int seats;

    AmountsRunnable(MainActivity activity, LinearLayout layout, double km, double perSeat, double total, double rate, String from, String to, double minimum, int seats) {
        this.activity = activity;
        this.layout = layout;
        this.km = km;
        this.perSeat = perSeat;
        this.total = total;
        this.rate = rate;
        this.from = from;
        this.to = to;
        this.minimum = minimum;
        this.seats = seats;
    }

    @Override
    public void run() {
        // The minimum comes after the two texts. A swapped position still compiles but passes
        // the wrong amount.
        activity.updateAmounts(layout, km, perSeat, total, rate, from, to, minimum, seats);
    }
}
