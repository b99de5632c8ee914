/*
 * Observer that detaches from the LiveData it was given on its first update and, when the event
 * list is non-null, passes the list's status inside a fixed message to a.c.a.
 */
package app.account.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import t.a.a;

public class TodayEventsObserver implements Observer<DeviceEventList> {

    public final LiveData liveData;

    public TodayEventsObserver(final TodayEventsCheckObserver todayEventsCheckObserver,
                               final LiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onChanged(final DeviceEventList deviceEventList) {

        // The observer is removed before the null check, so even a null update ends observation.
        liveData.removeObserver(this);

        if (null != deviceEventList) {
            a.c.a("Todays events fetched in dashboard:" + deviceEventList.getStatus(), new Object[0]);
        }
    }
}
