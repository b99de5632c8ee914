package app.account.settings;

import android.view.View;

import app.ui.dialog.DialogUtils;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;

/**
 * Closes the permission dialog, then asks for READ_EXTERNAL_STORAGE. The answer reaches the
 * fragment's onRequestPermissionsResult with request code 4112.
 */
public class StoragePermissionClickListener implements View.OnClickListener {
    public final AccountSettingsFragment fragment;

    public StoragePermissionClickListener(final AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        DialogUtils.dismissPermissionDialog();
        fragment.requestPermissions(new String[]{ android.Manifest.permission.READ_EXTERNAL_STORAGE }, 4112);
    }
}
