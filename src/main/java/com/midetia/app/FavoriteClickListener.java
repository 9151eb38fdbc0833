package com.midetia.app;

import android.view.View;

/**
 * The favourite flag is fixed at construction, so every click passes the same value. Nothing here toggles
 * it.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String label;
    public final boolean favourite;

    public FavoriteClickListener(MainActivity activity, String label, boolean favourite) {
        this.activity = activity;
        this.label = label;
        this.favourite = favourite;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onFavoriteClick(this.label, this.favourite, view);
    }
}
