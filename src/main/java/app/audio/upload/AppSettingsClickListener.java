package app.audio.upload;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.DeviceUtils2;

/**
 * Opens this app's system settings page, where a permission denied for good can be granted.
 */
public class AppSettingsClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public AppSettingsClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DeviceUtils2.openAppSettings(fragment.requireActivity());
    }
}
