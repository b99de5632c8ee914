/*
 * Button handler on the storage permission dialog for the no-rationale case: it closes that dialog
 * and requests READ_EXTERNAL_STORAGE from the fragment.
 */
package app.norlera.fragment.setup;

import android.Manifest;
import android.view.View;

import app.ui.dialog.DialogUtils;

public class StoragePermissionDeniedListener implements View.OnClickListener {
  public final AddBabyProfileFragment fragment;

  public StoragePermissionDeniedListener(AddBabyProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    DialogUtils.dismissPermissionDialog();
    // Code 4112 matches StoragePermissionRationaleListener, so both paths report under one request
    // code.
    this.fragment.requestPermissions(
        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
        4112
    );
  }
}
