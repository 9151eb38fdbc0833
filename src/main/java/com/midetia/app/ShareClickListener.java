/*
 * Click handler that forwards the summary string fixed at construction, then the clicked view, to
 * onShareClick, so every click shares the same string.
 */
package com.midetia.app;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String summary;

    public ShareClickListener(MainActivity activity, String summary) {
        this.activity = activity;
        this.summary = summary;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onShareClick(this.summary, view);
    }
}
