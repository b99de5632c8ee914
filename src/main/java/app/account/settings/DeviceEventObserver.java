/*
 * Stores the first event of a per-device event list under that device's registration ID in the
 * fragment's eventsByDevice map. The adapter is only refreshed while the fragment's
 * pendingEventFetches count is at least the map's size.
 */
package app.account.settings;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.List;

public class DeviceEventObserver implements Observer {
    public final DevicesFragment fragment;

    public final Device device;

    public DeviceEventObserver(DevicesFragment fragment, Device device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void onChanged(Object o) {
        List<DeviceEventList.Events> eventList = (List<DeviceEventList.Events>) o;
        if (fragment.isAdded() && eventList != null && eventList.size() > 0) {
            // Only index 0 is used; any further events in the list are ignored.
            DeviceEventList.Events event = eventList.get(0);
            fragment.eventsByDevice.put(device.getDeviceData().getRegistrationId(), event);
            if (fragment.pendingEventFetches >= fragment.eventsByDevice.size()) {
                if (fragment.deviceAdapter != null && fragment.isAdded()) {
                    fragment.deviceAdapter.updateEvents(fragment.eventsByDevice);
                }
            }
        }
    }
}
