package com.midetia.app;

/**
 * Captures three strings. Strings are immutable, so sendRideAction receives exactly the values given
 * at construction, in order.
 */
public final class SendRideActionRunnable implements Runnable {
    public final MainActivity activity;
    public final String action;
    public final String rideId;
    public final String message;

    public SendRideActionRunnable(MainActivity activity, String action, String rideId, String message) {
        this.activity = activity;
        this.action = action;
        this.rideId = rideId;
        this.message = message;
    }

    @Override
    public final void run() {
        this.activity.sendRideAction(this.action, this.rideId, this.message);
    }
}
