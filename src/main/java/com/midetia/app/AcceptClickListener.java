/*
 * Forwards a click to MainActivity.onAcceptClick with the ride id and button fixed at
 * construction.
 */
package com.midetia.app;

import android.view.View;
import android.widget.Button;

public final class AcceptClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String rideId;
    public final Button button;

    public AcceptClickListener(MainActivity activity, String rideId, Button button) {
        this.activity = activity;
        this.rideId = rideId;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The arguments reach onAcceptClick in constructor order, followed by the clicked view.
        this.activity.onAcceptClick(this.rideId, this.button, view);
    }
}
