package com.midetia.app;

/**
 * Captures three strings. Strings are immutable, so sendRideAction receives exactly the values given
 * at construction, in order.
 */
public final class SendRideActionRunnable implements Runnable {
    public final MainActivity activity;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public SendRideActionRunnable(MainActivity activity, String firstValue, String secondValue, String thirdValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void run() {
        this.activity.sendRideAction(this.firstValue, this.secondValue, this.thirdValue);
    }
}
