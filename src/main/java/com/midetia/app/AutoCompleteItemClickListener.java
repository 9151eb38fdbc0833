/*
 * Handles a pick from a suggestion list by calling the activity's onAutoCompleteItemClick. It
 * passes the text field and the two maps bound at construction, followed by the adapter arguments
 * unchanged.
 */
package com.midetia.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import java.util.LinkedHashMap;

public final class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {

    private final MainActivity activity;
    private final AutoCompleteTextView autoCompleteTextView;
    /**
     * The maps are stored as given, not copied here, so later changes made to them through other
     * references show up when an item is clicked.
     */
    private final LinkedHashMap<String, String> pins;
    private final LinkedHashMap<String, double[]> points;

    AutoCompleteItemClickListener(MainActivity activity, AutoCompleteTextView autoCompleteTextView, LinkedHashMap<String, String> pins, LinkedHashMap<String, double[]> points) {
        this.activity = activity;
        this.autoCompleteTextView = autoCompleteTextView;
        this.pins = pins;
        this.points = points;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.onAutoCompleteItemClick(autoCompleteTextView, pins, points, adapterView, view, position, id);
    }
}
