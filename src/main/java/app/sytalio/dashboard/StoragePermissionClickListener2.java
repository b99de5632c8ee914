/*
 * Click handler that closes the permission dialog and then asks the dashboard fragment for write
 * access to external storage, using request code 4144 so the fragment's permission-result callback
 * can tell this request apart.
 */
package app.sytalio.dashboard;

import android.Manifest;
import android.view.View;

import app.ui.dialog.DialogUtils;

public class StoragePermissionClickListener2 implements View.OnClickListener {

    public final SytalioDashboardFragment dashboard;

    public StoragePermissionClickListener2(SytalioDashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(final View v) {
        DialogUtils.dismissPermissionDialog();
        dashboard.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                4144);
    }
}
