package com.midetia.app;

import android.view.View;

/**
 * Each click calls onCopyClick with the string fixed at construction, followed by the clicked
 * view.
 */
public final class CopyClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String value;

    public CopyClickListener(MainActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onCopyClick(this.value, view);
    }
}
