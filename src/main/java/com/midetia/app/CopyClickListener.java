/*
 * Click handler that forwards the ride id captured at construction, then the clicked view, to the
 * activity's onCopyClick on every click.
 */
package com.midetia.app;

import android.view.View;

public final class CopyClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String rideId;

    public CopyClickListener(MainActivity activity, String rideId) {
        this.activity = activity;
        this.rideId = rideId;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onCopyClick(this.rideId, view);
    }
}
