/*
 * Handles a fetched DeviceEventList for a DevicesFragment. When the status is 200, it records at
 * most one event per device registration ID in the fragment's eventsByDevice map. It then pushes
 * the map to the device adapter if the fragment is attached, and stores the fetch time in shared
 * preferences.
 */
package app.account.settings;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.ArrayList;
import java.util.List;

public class DeviceEventFetchObserver implements Observer {
    public final DevicesFragment fragment;

    public DeviceEventFetchObserver(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        DeviceEventList deviceEventList = (DeviceEventList) o;
        if (deviceEventList != null && deviceEventList.getDeviceEventResponse() != null) {
            if (deviceEventList.getStatus() == 200) {
                t.a.a.c.a("Fetch event Status:" + deviceEventList.getStatus(), new Object[0]);
                List<DeviceEventList.Events> eventList = deviceEventList.getDeviceEventResponse().getEventResponse();
                int deviceAvailable;
                // Nothing is recorded and the fetch time is not saved when the event list is empty
                // or the fragment has no devices. deviceAvailable is only assigned inside this
                // condition, after the earlier checks pass.
                if (eventList != null && eventList.size() > 0 && (deviceAvailable = (fragment.devices == null ? 0 : fragment.devices.size())) != 0) {
                    List<String> allDeviceIds = new ArrayList<>();
                    for (DeviceEventList.Events events : eventList) {
                        // The first event seen for each registration ID wins and later ones for
                        // that ID are skipped. Example: events for A, A, B keep the first A and
                        // the B.
                        if (!allDeviceIds.contains(events.getDeviceRegistrationID())) {
                            fragment.eventsByDevice.put(events.getDeviceRegistrationID(), events);
                            allDeviceIds.add(events.getDeviceRegistrationID());
                        }
                        // Stops once as many distinct IDs as devices have been collected; with 2
                        // devices the loop ends right after the second new ID.
                        if (allDeviceIds.size() == deviceAvailable) {
                            break;
                        }
                    }
                    if (fragment.deviceAdapter != null && fragment.isAdded()) {
                        fragment.deviceAdapter.updateEvents(fragment.eventsByDevice);
                    }
                    fragment.appSharedPrefUtil.saveLong("last_event_fetch_time", System.currentTimeMillis());
                }
            }
        }
    }
}
