package com.midetia.app;

import android.view.View;

/**
 * The ride's JSON is captured once at construction and forwarded before the clicked view.
 */
public final class CollectPaymentClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final String rideJson;

    CollectPaymentClickListener(MainActivity activity, String rideJson) {
        this.activity = activity;
        this.rideJson = rideJson;
    }

    @Override
    public void onClick(View view) {
        activity.onCollectPaymentClick(rideJson, view);
    }
}
