/*
 * Click handler that forwards the uri string fixed at construction, then the clicked view, to
 * onOpenClick, so every click sends the same string.
 */
package com.midetia.app;

import android.view.View;

public final class OpenClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String uri;

    public OpenClickListener(MainActivity activity, String uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onOpenClick(this.uri, view);
    }
}
