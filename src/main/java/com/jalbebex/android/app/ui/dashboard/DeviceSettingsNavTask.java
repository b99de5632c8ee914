/*
 * Runs on the main-thread executor as the second half of a device swap. It sets the base device as
 * current and the other device as active in the shared DeviceViewModel, then opens device settings
 * on the bottom navigation host.
 */
package com.jalbebex.android.app.ui.dashboard;

import androidx.navigation.Navigation;

import app.account.settings.DeviceSettingsDirections;

import com.hubbleconnected.hubbleready.R;

public class DeviceSettingsNavTask implements Runnable {
    public final DeviceSettingsTask task;

    public DeviceSettingsNavTask(DeviceSettingsTask deviceSettingsTask) {
        this.task = deviceSettingsTask;
    }

    @Override
    public void run() {
        // The fragment may have been detached while DeviceSettingsTask ran, so isAdded is checked
        // again here.
        if (!task.fragment.isAdded()) return;
        task.fragment.deviceViewModel.setCurrentDevice(task.device);
        task.fragment.deviceViewModel.setActiveDevice(task.otherDevice);

        DeviceSettingsDirections direction = new DeviceSettingsDirections(false, false, null);
        Navigation.findNavController(task.fragment.requireActivity(), R.id.monitorBottomNavFragment).navigate(direction);
    }
}
