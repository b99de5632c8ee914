/*
 * Handles the reply to a device-settings request. On a usable reply it saves the flattened
 * settings through the device view model and then reattaches each known device's settings, looked
 * up by MAC address. All of this runs as one task on the diskIO executor.
 */
package app.account.settings;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;

import java.util.List;

import app.api.DeviceUtils;
import s.b_2;
import s.d_2;
import s.u;

public class DeviceSettingsCallback implements d_2<List<DeviceSettingsResponse>> {
    public final MainActivity activity;

    public DeviceSettingsCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(final b_2<List<DeviceSettingsResponse>> call, final u<List<DeviceSettingsResponse>> response) {
        // Work happens only when response.a() is true and response.b is non-null; otherwise, and
        // in onFailure, nothing changes.
        if (response.a() && response.b != null) {
            activity.appExecutors.diskIO().execute(() -> {
                activity.deviceViewModel.saveDeviceSettings(
                        DeviceUtils.flattenSettings(response.b));

                // This loop runs after the save within the same task, so the lookups always follow
                // the write.
                for (Device device : activity.deviceList) {
                    device.setDeviceSettings(
                            activity.deviceViewModel.getDeviceSettings(device.getDeviceData().getMacAddress()));
                }
            });
        }
    }

    @Override public void onFailure(final b_2<List<DeviceSettingsResponse>> call, final Throwable throwable) {

    }
}
