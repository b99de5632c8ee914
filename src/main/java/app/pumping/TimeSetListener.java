/*
 * Turns the hour and minute from the time picker into the fragment's time text. It parses them
 * into a Date, then formats that Date again with a second SimpleDateFormat.
 */
package app.pumping;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final PumpingFragment2 fragment;

    public TimeSetListener(PumpingFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
        // Hour and minute are joined without padding; for example, 9 and 5 give "9:5".
        String time = selectedHour + ":" + selectedMinute;
        SimpleDateFormat fmt = new SimpleDateFormat("", Locale.ENGLISH);
        Date date = null;
        try {
            date = fmt.parse(time);
            SimpleDateFormat fmtOut = new SimpleDateFormat("", Locale.ENGLISH);
            String stringTime = fmtOut.format(date);
            fragment.timeText.setText(stringTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
