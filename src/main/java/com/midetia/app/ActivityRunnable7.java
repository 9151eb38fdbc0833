package com.midetia.app;

/**
 * Captures three strings. Strings are immutable, so processEntry receives exactly the values given
 * at construction, in order.
 */
public final class ActivityRunnable7 implements Runnable {
    public final MainActivity activity;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public ActivityRunnable7(MainActivity activity, String firstValue, String secondValue, String thirdValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void run() {
        this.activity.processEntry(this.firstValue, this.secondValue, this.thirdValue);
    }
}
