package com.midetia.app;

import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Holds no activity reference. The handler is static, so only the calendar, button and three ints
 * captured here reach it.
 */
public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    private final Calendar calendar;
    private final Button button;
    private final int first;
    private final int second;
    private final int third;

    TimePickerListener(Calendar calendar, Button button, int first, int second, int third) {
        this.calendar = calendar;
        this.button = button;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
        // selectedHour is 0 to 23 even when the picker shows a 12 hour clock.
        MainActivity.handleTimeSet(calendar, button, first, second, third, view, selectedHour, selectedMinute);
    }
}
