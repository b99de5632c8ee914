package app.account.settings;

import android.view.View;

import app.ui.dialog.DialogUtils;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;

/**
 * Same behaviour as StoragePermissionClickListener: closes the dialog, then requests
 * READ_EXTERNAL_STORAGE under request code 4112.
 */
public class StoragePermissionClickListener2 implements View.OnClickListener {
    public final AccountSettingsFragment fragment;

    public StoragePermissionClickListener2(final AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        DialogUtils.dismissPermissionDialog();
        fragment.requestPermissions(new String[]{ android.Manifest.permission.READ_EXTERNAL_STORAGE }, 4112);

    }
}
