/*
 * Applies a date chosen in a DatePickerDialog to the day history fragment.
 */
package app.sleep.history;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final SleepDayHistoryFragment owner;
    public final Calendar calendar;

    public DatePickerListener(SleepDayHistoryFragment owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, the same as Calendar.MONTH, so they are set without
        // shifting. The calendar keeps its previous time of day.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // Routes through the fragment's static bridge, which reloads that day.
        SleepDayHistoryFragment.setDateFromPicker(owner, calendar.getTime());

    }
}
