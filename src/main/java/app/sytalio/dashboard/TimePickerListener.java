/*
 * Handles a chosen time by building an "hour:minute" string and parsing it back into a Date. It
 * reformats that Date into the host's time field and sets hasChanges.
 */
package app.sytalio.dashboard;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimePickerListener implements TimePickerDialog.OnTimeSetListener {


    public final SytalioTrackerFragment host;

    public TimePickerListener(SytalioTrackerFragment host) {
        this.host = host;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // No zero padding is added here, so hour 9 and minute 5 produce "9:5" before parsing.
        String time = hour + ":" + minute;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("");
            Date date = sdf.parse(time);
            sdf = new SimpleDateFormat("");
            String fullTime = sdf.format(date);
            host.timeText.setText(fullTime);
            host.hasChanges = true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
