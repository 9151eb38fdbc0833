/*
 * Receives the date chosen in a DatePickerDialog and passes it to the activity's onDateSet, along
 * with the Calendar and button bound at construction.
 */
package com.midetia.app;

import android.app.DatePickerDialog;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    private final MainActivity activity;
    private final Calendar calendar;
    private final Button button;

    DatePickerListener(MainActivity activity, Calendar calendar, Button button) {
        this.activity = activity;
        this.calendar = calendar;
        this.button = button;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker reports monthOfYear zero-based, so January arrives as 0; it is passed on
        // unchanged.
        activity.onDateSet(calendar, button, view, year, monthOfYear, dayOfMonth);
    }
}
