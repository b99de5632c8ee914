/*
 * Asks for storage write permission after closing the permission dialog; the request code 4113
 * comes back with the result in the fragment's permission callback.
 */
package app.feeding;

import android.Manifest;
import android.view.View;

import app.ui.dialog.DialogUtils;

public class StoragePermissionClickListener implements View.OnClickListener {

    public final FeedingDashboardFragment fragment;

    public StoragePermissionClickListener(FeedingDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissPermissionDialog();
        // The permission request goes through the fragment, so the fragment's callback receives
        // the answer.
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4113);
    }
}
