/*
 * Handles a tap on the device list's location prompt: it marks on the fragment that a permission
 * was requested, dismisses the permission dialog through DialogUtils, and opens the system
 * location settings screen.
 */
package app.setup.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.ui.dialog.DialogUtils;

import com.jalbebex.android.app.ui.setup.DeviceListFragment;

public class DeviceListLocationClickListener implements View.OnClickListener {
    public final DeviceListFragment fragment;

    public DeviceListLocationClickListener(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.permissionRequested = true;
        DialogUtils.dismissPermissionDialog();
        fragment.requireActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
