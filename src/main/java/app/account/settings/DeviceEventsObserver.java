/*
 * One-shot observer for a device event list: on its first delivery it detaches from its LiveData,
 * hands the list to the events fragment, and records the fetch time when the first page was
 * loaded.
 */
package app.account.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

public class DeviceEventsObserver implements Observer {
    public final EventsFragment fragment;
    public final LiveData dataSource;
    public DeviceEventsObserver(EventsFragment myfragment, LiveData source) {
        this.fragment = myfragment;
        this.dataSource = source;
    }

    @Override
    public void onChanged(Object eventList) {
        DeviceEventList eventList1 = (DeviceEventList) eventList;
        // Detaching first keeps later emissions of the same source from reaching this fragment
        // again.
        dataSource.removeObserver(this);

        EventsFragment.forwardEventResponse(fragment,eventList1);
        if (fragment.pageNo == 0) {
            fragment.analyticsHelper.putLong("last_event_fetch_time", System.currentTimeMillis());
        }
    }
}
