/*
 * Reacts to a day picked on the horizontal calendar by ending any action mode, turning the picked
 * day into a one-day start/end range on the fragment, resetting paging and the adapter, and then
 * reloading events.
 */
package app.account.settings;

import app.util.EventMedia;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.util.Calendar;
import java.util.Date;

public class EventsCalendarListener extends HorizontalCalendarListener {

    public final EventsFragment fragment;

    public EventsCalendarListener(EventsFragment myfragment) {
        this.fragment = myfragment;
    }

    @Override
    public void onDateSelected(Calendar date, int position) {
        if (fragment.isToday) {
            if (fragment.actionMode != null) {
                fragment.actionMode.finish();
            }
            Date selectedStartDate = date.getTime();
            fragment.startDate = fragment.utcDateFormat.format(selectedStartDate);
            // Checked before the calendar is moved forward, because the add below changes the
            // passed Calendar; picking day D gives startDate D and endDate D+1.
            boolean isDateToday = EventMedia.isToday(date);
            date.add(Calendar.DAY_OF_YEAR, 1);
            Date selectedEndDate = date.getTime();
            fragment.endDate = fragment.utcDateFormat.format(selectedEndDate);
            fragment.isEndReached = false;
            fragment.pageNo = 0;
            fragment.eventAdapter.clearEvents();
            // Today goes through loadEvents; other days load for all devices when no device is
            // selected, otherwise for the selected one.
            if (isDateToday)
                fragment.loadEvents();
            else if (fragment.selectedRegId == null) {
                EventsFragment.loadAllDevicesEvents(fragment);
            } else
                EventsFragment.loadSelectedDeviceEvents(fragment);
        } else {
            // the first callback only sets the flag, nothing is reloaded
            fragment.isToday = true;
        }
    }
}
