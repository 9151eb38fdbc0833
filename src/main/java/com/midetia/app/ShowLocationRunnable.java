/*
 * Runnable that passes the coordinates, layout and area string captured at construction to
 * showLocation when run.
 */
package com.midetia.app;

import android.widget.LinearLayout;

public final class ShowLocationRunnable implements Runnable {
    public final MainActivity activity;
    public final double latitude;
    public final double longitude;
    public final LinearLayout layout;
    public final String area;

    public ShowLocationRunnable(MainActivity activity, double latitude, double longitude, LinearLayout layout, String area) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.layout = layout;
        this.area = area;
    }

    @Override
    public final void run() {
        // Arguments go in constructor order, latitude before longitude; both are doubles, so
        // swapping them would still compile.
        this.activity.showLocation(this.latitude, this.longitude, this.layout, this.area);
    }
}
