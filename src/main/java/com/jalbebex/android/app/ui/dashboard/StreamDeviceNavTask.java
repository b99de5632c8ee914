/*
 * Runs on the main-thread executor as the second half of starting a stream. It sets the current
 * and active devices in DeviceViewModel, clears the streaming rating flag and opens the camera
 * view.
 */
package com.jalbebex.android.app.ui.dashboard;

import androidx.navigation.Navigation;

import app.account.settings.CameraViewDirections;

import com.hubbleconnected.hubbleready.R;

public class StreamDeviceNavTask implements Runnable{
    public final StreamDeviceTask task;
    public StreamDeviceNavTask(StreamDeviceTask streamDeviceTask) {
        this.task = streamDeviceTask;
    }

    @Override
    public void run() {
        // The fragment may have been detached while StreamDeviceTask ran, so isAdded is checked
        // again here.
        if (!task.fragment.isAdded()) return;
        task.fragment.deviceViewModel.setCurrentDevice(task.device);
        task.fragment.deviceViewModel.setActiveDevice(task.otherDevice);
        task.fragment.appSharedPrefUtil.saveBoolean("app_streaming_success_rating", false);
        // The registration id, passed to StreamDeviceTask as url, becomes the first
        // CameraViewDirections argument.
        String overrideUrl = task.registrationId;
        CameraViewDirections directions = new CameraViewDirections(overrideUrl, null);
        Navigation.findNavController(task.fragment.requireActivity(), R.id.monitorBottomNavFragment).navigate(directions);
    }
}
