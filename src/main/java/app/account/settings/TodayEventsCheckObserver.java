/*
 * One-shot check of whether today's events for a device are already stored, with a fetch when they
 * are not. onChanged removes itself from the observed LiveData and reads the first event's time.
 * If EventMedia.isAfterTimestamp rejects that time, it moves the calendar forward and prepares a
 * query for the formatted date. It then loads events for the activity's devices and observes them
 * with a TodayEventsObserver.
 */
package app.account.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.util.EventMedia;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import t.a.a;

public class TodayEventsCheckObserver implements Observer<List<DeviceEventList.Events>> {

    public final LiveData liveData;
    public final String deviceId;
    public final Calendar calendar;
    public final SimpleDateFormat dateFormat;
    public final MainActivity activity;

    public TodayEventsCheckObserver(final MainActivity activity,
                                    final LiveData liveData, final String deviceId, final Calendar calendar,
                                    final SimpleDateFormat dateFormat) {
        this.activity = activity;
        this.liveData = liveData;
        this.deviceId = deviceId;
        this.calendar = calendar;
        this.dateFormat = dateFormat;
    }

    @Override public void onChanged(final List<DeviceEventList.Events> events) {
        // Removing the observer first means later emissions never re-run the check or advance the
        // calendar again.
        liveData.removeObserver(this);
        // A null or empty list does nothing further.
        if (null != events && events.size() > 0) {
            final DeviceEventList.Events event = events.get(0);
            final String eventTimeStamp = event.getEventTime();
            if (!EventMedia.isAfterTimestamp(deviceId,
                    eventTimeStamp)) {
                // query date is the next day
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                // The Calendar passed in is changed in place, so the caller's instance also moves
                // one day ahead.
                final Date queryDate = calendar.getTime();
                final String strQueryDate = dateFormat.format(queryDate);

                activity.eventsViewModel.prepareQuery(deviceId, strQueryDate, 0);

                final LiveData<DeviceEventList> eventsLiveData =
                        activity.eventsViewModel
                                .loadEventsForDevices(activity, activity.deviceList);

                eventsLiveData.observe(activity, new TodayEventsObserver(this, eventsLiveData));
            } else {
                // Otherwise only a fixed message goes to a.c.a and nothing is loaded.
                a.c.a("Today's events present in DB", new Object[0]);
            }
        }
    }
}
