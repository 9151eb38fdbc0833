/*
 * Handles a time chosen in a TimePickerDialog by calling the static MainActivity.handleTimeSet. It
 * passes the Calendar, button, the date parts fixed at construction, and the chosen hour and
 * minute.
 */
package com.midetia.app;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TimePicker;

import java.util.Calendar;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    /**
     * No activity reference is held because handleTimeSet is static.
     */
    private final Calendar calendar;
    private final Button button;
    /**
     * The year, month and day are fixed at construction, so every time set through this listener
     * is paired with that same date.
     */
    private final int year;
    private final int month;
    private final int day;

    TimePickerListener(Calendar calendar, Button button, int year, int month, int day) {
        this.calendar = calendar;
        this.button = button;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
        // The picker reports selectedHour on a 0 to 23 scale, whatever clock format it displays.
        MainActivity.handleTimeSet(calendar, button, year, month, day, view, selectedHour, selectedMinute);
    }
}
