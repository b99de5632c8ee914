/*
 * Click handler for the storage permission dialog. It closes the dialog and has the dashboard
 * fragment request write access to external storage with request code 4144, so the result returns
 * to that fragment.
 */
package app.norlera.growth;

import android.Manifest.permission;
import android.view.View;

import app.ui.dialog.DialogUtils;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final GrowthDashboardFragment fragment;

    public StoragePermissionClickListener(GrowthDashboardFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        DialogUtils.dismissPermissionDialog();
        fragment.requestPermissions(
                new String[]{permission.WRITE_EXTERNAL_STORAGE},
                4144);
    }
}
