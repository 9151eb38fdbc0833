package com.midetia.app;

import android.view.View;

/**
 * The text is captured once at construction and forwarded before the clicked view.
 */
public final class CollectPaymentClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final String text;

    CollectPaymentClickListener(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        activity.onCollectPaymentClick(text, view);
    }
}
