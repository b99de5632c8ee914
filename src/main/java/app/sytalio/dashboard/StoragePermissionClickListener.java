/*
 * Closes the permission dialog and asks for write access to external storage on behalf of the
 * dashboard fragment.
 */
package app.sytalio.dashboard;

import android.Manifest;
import android.view.View;

import app.ui.dialog.DialogUtils;

public class StoragePermissionClickListener implements View.OnClickListener {

    private final SytalioDashboardFragment fragment;

    StoragePermissionClickListener(SytalioDashboardFragment _fragment) {
        this.fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissPermissionDialog();
        String[] permissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Requested through the fragment, so the result returns to that fragment's permission
        // callback with request code 4144.
        fragment.requestPermissions(permissionList, 4144);
    }
}
