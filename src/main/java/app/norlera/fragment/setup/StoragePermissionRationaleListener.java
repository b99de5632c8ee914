/*
 * Button handler on the storage permission dialog for the rationale case: it closes that dialog
 * and requests READ_EXTERNAL_STORAGE from the fragment.
 */
package app.norlera.fragment.setup;

import android.Manifest;
import android.view.View;

import app.ui.dialog.DialogUtils;

public class StoragePermissionRationaleListener implements View.OnClickListener {
  public final AddBabyProfileFragment fragment;

  public StoragePermissionRationaleListener(AddBabyProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    DialogUtils.dismissPermissionDialog();
    // Code 4112 matches StoragePermissionDeniedListener, so both paths report under one request
    // code.
    this.fragment.requestPermissions(
        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
        4112
    );
  }
}
