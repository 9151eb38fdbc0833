package com.midetia.app;

import android.view.View;

/**
 * Each click calls onRenameClick with the string fixed at construction, followed by the clicked
 * view.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String label;

    public RenameClickListener(MainActivity activity, String label) {
        this.activity = activity;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onRenameClick(this.label, view);
    }
}
