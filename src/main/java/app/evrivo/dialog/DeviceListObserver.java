/*
 * Reacts to device-list results. Once a result stops loading, it finds each listed device whose
 * registration id matches the current device. It copies that entry's plan id onto the current
 * device and writes an "mvr_param" setting with value "110" into the device's settings. It then
 * passes the entry to PlanSyncTask on the disk IO executor. The dialog's view model supplies and
 * receives the current device, and the dialog is dismissed only when the result status is SUCCESS.
 */
package app.evrivo.dialog;

import androidx.lifecycle.Observer;

import app.util.DeviceUtils2;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;

import java.util.List;

public class DeviceListObserver implements Observer {

    public final FreeTrialDialogFragment dialog;
    public final String registrationId;

    public DeviceListObserver(FreeTrialDialogFragment freeTrialDialogFragment, String registrationId) {
        this.dialog = freeTrialDialogFragment;
        this.registrationId = registrationId;
    }

    @Override
    public void onChanged(Object o) {
        Resource<List<DeviceList.DeviceData>> resource1 = (Resource<List<DeviceList.DeviceData>>) o;
        // LOADING results are ignored entirely, so force refresh stays on and the dialog stays
        // open until a final status arrives.
        if (resource1 != null && resource1.status != Status.LOADING) {
            dialog.viewModel.setForceRefresh(false);
            List<DeviceList.DeviceData> deviceData = resource1.data;
            // The registration id given at construction is only a fallback; the current device's
            // own registration id wins when it is present.
            String regId = registrationId;
            Device currentDevice = dialog.viewModel.getCurrentDevice();
            if (currentDevice != null && currentDevice.getDeviceData() != null) {
                regId = currentDevice.getDeviceData().getRegistrationId();
            }
            if (deviceData != null) {
                for (DeviceList.DeviceData data : deviceData) {
                    // Matching ignores case, so "AB12" matches "ab12". Every matching entry in the
                    // list is processed, not only the first.
                    if (regId != null && 0 == regId.compareToIgnoreCase(data.getRegistrationId())) {
                        if (currentDevice != null && currentDevice.getDeviceData() != null) {
                            currentDevice.getDeviceData().setPlanId(data.getPlanId());
                            List<DeviceSettings> deviceSettings = currentDevice.getDeviceSettings();
                            if (deviceSettings != null) {
                                // i ends at the index of the first setting named "mvr_param",
                                // ignoring case, or at size() when none exists; that choice
                                // selects replace or append below.
                                int i = 0;
                                for (; i < deviceSettings.size(); i++) {
                                    DeviceSettings deviceSetting = deviceSettings.get(i);
                                    if (deviceSetting.getSettingName() != null && 0 == deviceSetting.getSettingName().compareToIgnoreCase("mvr_param")) {
                                        break;
                                    }
                                }
                                DeviceSettings setting = new DeviceSettings();
                                setting.setMacAddress(DeviceUtils2.getMacAddress(regId));
                                setting.setSettingName("mvr_param");
                                setting.setSettingValue("110");
                                // Replacing in place keeps the list order: with the setting at
                                // index 2 of 5, the new one lands at index 2 and the size stays 5.
                                if (i < deviceSettings.size()) {
                                    deviceSettings.remove(i);
                                    deviceSettings.add(i, setting);
                                } else {
                                    deviceSettings.add(setting);
                                }
                                dialog.viewModel.setProgressVisible(true);
                            }
                            dialog.viewModel.setCurrentDevice(currentDevice);
                            dialog.executor.diskIO().execute(new PlanSyncTask(this,  data));
                        }
                    }
                }
            }
            // Runs for every non-loading status, failures included, before the SUCCESS check
            // decides whether to dismiss.
            DeviceUtils2.refreshSettings(this.dialog.getContext());
            if (resource1.status == Status.SUCCESS) {
                dialog.dismiss();
            }
        }
    }

}
