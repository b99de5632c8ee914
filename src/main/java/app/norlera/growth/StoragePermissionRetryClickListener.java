/*
 * Retry handler for the storage permission dialog that does the same as
 * StoragePermissionClickListener. It closes the dialog and asks again for external storage write
 * access under the same request code 4144.
 */
package app.norlera.growth;

import android.Manifest.permission;
import android.view.View;

import app.ui.dialog.DialogUtils;

public class StoragePermissionRetryClickListener implements View.OnClickListener {
    public final GrowthDashboardFragment fragment;

    public StoragePermissionRetryClickListener(GrowthDashboardFragment fragment) {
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
