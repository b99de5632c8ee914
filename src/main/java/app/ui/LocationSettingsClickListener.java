/*
 * Click handler for a permission dialog button. It marks the given NonConnectedFragment as having
 * requested permission, closes the dialog and opens the system location settings screen.
 */
package app.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.ui.dialog.DialogUtils;

import com.jalbebex.android.app.ui.fragment.NonConnectedFragment;

public class LocationSettingsClickListener implements View.OnClickListener {

    public final NonConnectedFragment fragment;

    public LocationSettingsClickListener(NonConnectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.permissionRequested = true;
        DialogUtils.dismissPermissionDialog();
        // The screen is launched through the fragment's activity, so the fragment must still be
        // attached when the button is clicked.
        fragment.requireActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
