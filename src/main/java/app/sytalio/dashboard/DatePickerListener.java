/*
 * Writes the date picked in the dialog into the host fragment's date field and sets the host's
 * hasChanges flag. The picker's month is zero-based, so one is added before display.
 */
package app.sytalio.dashboard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {


    public final SytalioTrackerFragment host;

    public DatePickerListener(SytalioTrackerFragment host) {
        this.host = host;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        host.dateText.setText(new StringBuilder().append(day).append("").append(month + 1).append("/").append(year).toString());
        host.hasChanges = true;
    }
}
