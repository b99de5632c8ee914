/*
 * Click handler that closes the permission dialog, then asks through RecordingsFragment for
 * external-storage read access with request code 300.
 */
package app.audio.upload;

import android.view.View;

import app.ui.dialog.DialogUtils;

public class PermissionClickListener implements View.OnClickListener {

    public final RecordingsFragment fragment;

    public PermissionClickListener(RecordingsFragment instance) {
        this.fragment = instance;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.dismissPermissionDialog();
        fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 300);
    }
}
