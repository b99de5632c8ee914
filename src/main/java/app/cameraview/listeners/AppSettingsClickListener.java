package app.cameraview.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.dialog.DialogUtils;

/**
 * Snackbar action that opens the system settings page of this app, where a permission denied for
 * good can be granted again.
 */
public class AppSettingsClickListener implements View.OnClickListener {

    public final Fragment fragment;

    public AppSettingsClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.openAppSettings(fragment.getActivity());
    }
}
