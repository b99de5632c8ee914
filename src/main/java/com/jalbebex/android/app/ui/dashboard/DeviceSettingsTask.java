/*
 * onDeviceSwapped runs this on the diskIO executor. It loads the settings stored under the base
 * device's MAC address, attaches them to that device, and posts DeviceSettingsNavTask to the
 * main-thread executor. If the fragment is no longer added, it does none of this.
 */
package com.jalbebex.android.app.ui.dashboard;

import com.jalbebex.sdk.model.device.Device;

public class DeviceSettingsTask implements Runnable {
    public final DevicesFragment fragment;
    public final Device device;
    public final Device otherDevice;


    public DeviceSettingsTask(DevicesFragment fragment, Device baseDevice, Device babyCameraDevice) {
        this.fragment = fragment;
        this.device = baseDevice;
        otherDevice = babyCameraDevice;

    }

    @Override
    public void run() {
        if (!fragment.isAdded()) return;
        device.setDeviceSettings(fragment.deviceViewModel.getDeviceSettings(device.getDeviceData().getMacAddress()));
        fragment.appExecutors.mainThread().execute(new DeviceSettingsNavTask(this));
    }
}
