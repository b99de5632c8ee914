/*
 * startStreamingDevice runs this on the diskIO executor. It attaches the settings stored under the
 * device's MAC address and posts StreamDeviceNavTask to the main-thread executor, carrying both
 * devices and the registration id. If the fragment is no longer added, it does none of this.
 */
package com.jalbebex.android.app.ui.dashboard;

import com.jalbebex.sdk.model.device.Device;

public class StreamDeviceTask implements Runnable {
    public final DevicesFragment fragment;
    public final Device device;
    public final Device otherDevice;
    public final String registrationId;

    public StreamDeviceTask(DevicesFragment fragment, Device currentBaseDevice, Device activeDevice, String url) {

        this.fragment = fragment;
        device = currentBaseDevice;
        otherDevice = activeDevice;
        registrationId = url;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) return;
        device.setDeviceSettings(fragment.deviceViewModel.getDeviceSettings(device.getDeviceData().getMacAddress()));
        fragment.appExecutors.mainThread().execute(new StreamDeviceNavTask(this));
    }
}
