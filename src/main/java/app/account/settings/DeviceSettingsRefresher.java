/*
 * Task that reloads each device's settings from the device view model, keyed by the device's MAC
 * address, and stores them on every device object in activity.deviceList.
 */
package app.account.settings;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;

public class DeviceSettingsRefresher implements Runnable {
    public final MainActivity activity;

    public DeviceSettingsRefresher(final MainActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {

        for (Device device : activity.deviceList) {
            device.setDeviceSettings(
                    activity.deviceViewModel.getDeviceSettings(device.getDeviceData().getMacAddress()));
        }
    }
}
