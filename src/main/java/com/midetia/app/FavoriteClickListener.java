package com.midetia.app;

import android.view.View;

/**
 * The flag is fixed at construction, so every click passes the same value. Nothing here toggles
 * it.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String value;
    public final boolean flag;

    public FavoriteClickListener(MainActivity activity, String value, boolean flag) {
        this.activity = activity;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onFavoriteClick(this.value, this.flag, view);
    }
}
