/*
 * Handles the date chosen in the birth-date picker by writing a display string to the fragment's
 * text field and a dobFormat-formatted value to dobIso, then marking the date as picked.
 */
package app.norlera.fragment.setup;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
  public final AddBabyProfileFragment fragment;

  public DateSetListener(AddBabyProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDateSet(DatePicker view,
                        int year,
                        int monthOfYear,
                        int dayOfMonth) {
    // DatePicker months are zero-based, hence the +1; for dayOfMonth 5 and monthOfYear 0 the text
    // is 05-01- followed by the year.
    String date =
        String.format("%02d", dayOfMonth)
            .concat("-")
            .concat(String.format("%02d", monthOfYear + 1))
            .concat("-")
            .concat(String.valueOf(year));
    this.fragment.dobText.setText(date);

    Calendar c = Calendar.getInstance();
    // Hour, minute and second are set to zero so the formatted value depends only on the chosen
    // day; milliseconds keep whatever getInstance gave.
    c.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
    Date dob = c.getTime();
    this.fragment.dobIso =
        this.fragment.dobFormat.format(dob);
    this.fragment.dobFromPicker = true;
    // In edit mode a picked date counts as a change.
    if (this.fragment.isEditMode) {
      this.fragment.genderChanged = true;
    }
  }
}
