/*
 * One-shot observer that detaches from its LiveData on first delivery and forwards the event list
 * to the events fragment.
 */
package app.account.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

public class EventsListObserver implements Observer {

    public final EventsFragment fragment;
    public final LiveData dataSource;
    public EventsListObserver(EventsFragment myfragment, LiveData source)
    {
        this.fragment = myfragment;
        this.dataSource =  source;
    }

    @Override
    public void onChanged(Object eventList) {
        DeviceEventList eventList1 = (DeviceEventList) eventList;
        dataSource.removeObserver(this);
        EventsFragment.forwardEventResponse(fragment, eventList1);
        // The fetch time is stored only for the first page and only when exactly one camera filter
        // is active; with two filters, or on page 1, nothing is stored.
        if(fragment.pageNo==0 && EventsFragment.getCameraFilters(fragment).size()==1)
            fragment.analyticsHelper.putLong("last_event_fetch_time", System.currentTimeMillis());
    }

}
