package com.midetia.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import java.util.LinkedHashMap;

/**
 * Forwards a suggestion pick to the activity, along with the field and both maps bound at
 * construction. The maps are held by reference, not copied.
 */
public final class AutoCompleteItemClickListener implements AdapterView.OnItemClickListener {

    private final MainActivity activity;
    private final AutoCompleteTextView autoCompleteTextView;
    private final LinkedHashMap map1;
    private final LinkedHashMap map2;

    AutoCompleteItemClickListener(MainActivity activity, AutoCompleteTextView autoCompleteTextView, LinkedHashMap map1, LinkedHashMap map2) {
        this.activity = activity;
        this.autoCompleteTextView = autoCompleteTextView;
        this.map1 = map1;
        this.map2 = map2;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the adapter's current list, not either map.
        this.activity.onAutoCompleteItemClick(autoCompleteTextView, map1, map2, adapterView, view, position, id);
    }
}
