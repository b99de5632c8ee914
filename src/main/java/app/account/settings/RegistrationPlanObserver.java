/*
 * Handles a device-list resource for one registration id: it waits out the loading state, finds
 * the matching device in the device view model, copies the plan id from the matching list entry
 * onto it, writes an "mvr_param" setting into its settings, signals the view model, and queues
 * further work on the disk executor. Progress is dismissed on every non-loading delivery,
 * including failures and empty data.
 */
package app.account.settings;

import androidx.lifecycle.Observer;

import app.util.DeviceUtils;
import app.util.DeviceUtils2;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;

import java.util.List;

public class RegistrationPlanObserver implements Observer {
    public final EventsFragment fragment;
    public final String registrationId;
    public RegistrationPlanObserver(EventsFragment fragment, String registrationId) {
        this.fragment=fragment;
        this.registrationId = registrationId;

    }
    @Override
    public void onChanged(Object subscriptionListResponse) {
        Resource<List<DeviceList.DeviceData>> response = (Resource<List<DeviceList.DeviceData>>)subscriptionListResponse;
        // Null and LOADING deliveries return before hideLoading, so the loading state stays up
        // until a final status arrives.
        if (null == response || Status.LOADING == response.status) {
            return;
        }

        fragment.deviceViewModel.hideLoading();
        List<DeviceList.DeviceData> deviceDataList = (List<DeviceList.DeviceData>) response.data;
        Device device = fragment.deviceViewModel.findDeviceByRegistrationId(registrationId);
        // Shadows the field so that the device's own registration id can replace the one passed in
        // when the device is found.
        String registrationId = this.registrationId;
        if (device != null && device.getDeviceData() != null) {
            registrationId =  device.getDeviceData().getRegistrationId();
        }
        if (deviceDataList != null) {
            for (DeviceList.DeviceData deviceData : deviceDataList) {
                // Matching ignores case, and every matching entry is processed, so duplicates in
                // the list repeat the update.
                if (registrationId != null && registrationId.compareToIgnoreCase(deviceData.getRegistrationId()) == 0) {
                    if (device != null && device.getDeviceData() != null) {
                        device.getDeviceData().setPlanId(deviceData.getPlanId());
                        List<DeviceSettings> deviceSettings = device.getDeviceSettings();
                        if (deviceSettings != null) {
                            int size = deviceSettings.size();
                            int index = 0;
                            // index ends at size when no "mvr_param" entry exists
                            while (true) {
                                if (index >= size) {
                                    break;
                                }
                                DeviceSettings setting = deviceSettings.get(index);
                                if (setting.getSettingName() != null && setting.getSettingName().compareToIgnoreCase("mvr_param") == 0) break;
                                ++index;
                            }
                            // A fresh setting object replaces any existing one instead of editing
                            // it; for settings [a, mvr_param, b] index is 1 and the new entry goes
                            // back at 1, while for [a, b] index is 2 and it is appended.
                            DeviceSettings mvrSetting = new DeviceSettings();
                            mvrSetting.setMacAddress(DeviceUtils2.getMacFromRegistrationId(registrationId));
                            mvrSetting.setSettingName("mvr_param");
                            mvrSetting.setSettingValue("110");
                            if (index >= deviceSettings.size()) {
                                deviceSettings.add(mvrSetting);
                            } else {
                                deviceSettings.remove(index);
                                deviceSettings.add(index, mvrSetting);
                            }
                            fragment.deviceViewModel.postMessage(true);
                        }
                        // Runs whenever device data exists, even when the settings list is null
                        // and no message was posted.
                        fragment.appExecutors.diskIO().execute(new VideoAnalyticsUpdater(this, deviceData));
                    }
                }
            }
        }
        DeviceUtils.dismissProgress();
    }

}
