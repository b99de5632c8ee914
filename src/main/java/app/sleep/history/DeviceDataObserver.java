package app.sleep.history;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;

/**
 * Stores the observed device data in the fragment and refreshes its ownership state.
 */
public class DeviceDataObserver implements Observer {

    public final SleepTrackerFragment fragment;

    public DeviceDataObserver(SleepTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object event) {
        DeviceList.DeviceData data = (DeviceList.DeviceData) event;
        fragment.deviceData = data;
        fragment.updateOwnershipUI();
    }
}
