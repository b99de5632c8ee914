/*
 * Closes the permission dialog and asks the given fragment to request read access to external
 * storage with request code 300, which the fragment's permission-result callback receives.
 */
package app.audio.upload;

import android.Manifest;
import android.view.View;

import app.ui.dialog.DialogUtils;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final RecordingsFragment activity;

    public StoragePermissionClickListener(RecordingsFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissPermissionDialog();
        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                300);
    }
}
