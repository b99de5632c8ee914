// Replaces horizontalcalendar (devs.mulham.horizontalcalendar, not served): a row of days that reports the one picked.
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

/** Told when a day is picked. */
public abstract class HorizontalCalendarListener {
    public abstract void onDateSelected(Calendar date, int position);
}
