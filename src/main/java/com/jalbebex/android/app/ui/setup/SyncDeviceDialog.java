/*
 * Shows a syncing message and ties its own lifetime to MainActivity's deviceListLoaded live data.
 * onViewCreated resets the flag, observes it and starts a refresh, and the first true value
 * dismisses the dialog.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding2.SyncDeviceBinding;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.hubbleconnected.hubbleready.R;

/**
 * Shown when the device list is pulled to refresh: asks MainActivity for a fresh device list and
 * closes itself once the list has arrived.
 */
public class SyncDeviceDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SyncDeviceBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sync_device, container, false);
        binding.setSyncDialog(this);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.statusView.setText(R.string.syncing_devices);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if any activity other than MainActivity hosts this dialog.
        MainActivity activity = (MainActivity) requireActivity();
        // Reset before observing because observe delivers the current value at once; a true left
        // from an earlier load would otherwise close the dialog immediately.
        activity.deviceListLoaded.setValue(false);
        activity.deviceListLoaded.observe(getViewLifecycleOwner(), loaded -> {
            if (Boolean.TRUE.equals(loaded)) {
                // Allows dismissal after the activity has saved its state, where a plain dismiss
                // would throw.
                dismissAllowingStateLoss();
            }
        });
        // Called only after the observer is attached, so a load that finishes quickly is not
        // missed.
        activity.refreshDeviceList();
    }
}
