/*
 * Closes the shared permission dialog, then asks through the sleep tracker fragment for
 * external-storage write permission using request code 4114.
 */
package app.sleep.history;

import android.view.View;

import app.ui.dialog.DialogUtils;

public class PhotoPermissionClickListener implements View.OnClickListener {
    public final SleepTrackerFragment fragment;

    public PhotoPermissionClickListener(SleepTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissPermissionDialog();
        fragment.requestPermissions(
                new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                4114);
    }
}
