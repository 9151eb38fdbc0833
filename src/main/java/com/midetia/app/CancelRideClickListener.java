package com.midetia.app;

import android.view.View;

/**
 * Each click calls onCancelRideClick with the string fixed at construction, followed by the clicked
 * view.
 */
public final class CancelRideClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String rideId;

    public CancelRideClickListener(MainActivity activity, String rideId) {
        this.activity = activity;
        this.rideId = rideId;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onCancelRideClick(this.rideId, view);
    }
}
