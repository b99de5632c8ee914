/*
 * Handles a date chosen in the picker. It writes the date into the fragment's date text and stores
 * the start of that day in UTC, in epoch seconds, as the fragment's timestamp.
 */
package app.pumping;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import common.util.KeyBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PumpingFragment2 fragment;

    public DateSetListener(PumpingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, so month + 1 gives the calendar month. For example, March
        // arrives as 2 and shows as 3.
        fragment.dateText.setText(KeyBuilder.a(dayOfMonth, "").append(month + 1).append("/").append(year).toString());
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        Date date = calendar.getTime();
        // savePumping later recomputes timestamp from the date and time texts.
        fragment.timestamp = (int) (date.getTime() / 1000);
    }
}
