package com.midetia.app;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    private final MainActivity activity;

    /**
     * Public constructor, so this listener can be created from outside the package.
     */
    public ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onActionClick13(view);
    }
}
