package com.midetia.app;

import android.widget.LinearLayout;

/**
 * All amounts, texts and the count are fixed at construction, so the update uses values from when
 * it was built.
 */
public final class AmountsRunnable implements Runnable {

    private final MainActivity activity;
    private final LinearLayout layout;
    private final double first;
    private final double second;
    private final double third;
    private final double fourth;
    private final String firstText;
    private final String secondText;
    private final double fifth;
    private final int count;

    AmountsRunnable(MainActivity activity, LinearLayout layout, double first, double second, double third, double fourth, String firstText, String secondText, double fifth, int count) {
        this.activity = activity;
        this.layout = layout;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fifth = fifth;
        this.count = count;
    }

    @Override
    public void run() {
        // The fifth double comes after the two texts. A swapped position still compiles but passes
        // the wrong amount.
        activity.updateAmounts(layout, first, second, third, fourth, firstText, secondText, fifth, count);
    }
}
