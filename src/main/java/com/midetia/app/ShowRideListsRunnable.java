package com.midetia.app;

import android.widget.LinearLayout;

import org.json.JSONArray;

/**
 * Holds the layout and four arrays by reference. showRideLists receives them in constructor order, and
 * changes made before run are visible.
 */
public final class ShowRideListsRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout layout;
    public final JSONArray firstList;
    public final JSONArray secondList;
    public final JSONArray thirdList;
    public final JSONArray fourthList;

    public ShowRideListsRunnable(MainActivity activity, LinearLayout layout, JSONArray firstList, JSONArray secondList, JSONArray thirdList, JSONArray fourthList) {
        this.activity = activity;
        this.layout = layout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
    }

    @Override
    public final void run() {
        this.activity.showRideLists(this.layout, this.firstList, this.secondList, this.thirdList, this.fourthList);
    }
}
