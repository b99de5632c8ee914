package app.norlera.fragment.setup;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.ui.dialog.DialogUtils;

import com.hubbleconnected.hubbleready.R;

import java.util.List;

/**
 * Handles a choice in the photo-source dialog. which indexes intentList, so the list order must
 * match the dialog items.
 */
public class PhotoSourceClickListener implements DialogInterface.OnClickListener {
  public final AddBabyProfileFragment fragment;
  public final List intentList;

  public PhotoSourceClickListener(AddBabyProfileFragment fragment, List intentList) {
    this.fragment = fragment;
    this.intentList = intentList;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Only a pick action counts as gallery. Any other intent is treated as the camera.
    if (((Intent) intentList.get(which)).getAction() == Intent.ACTION_PICK) {
      if (ContextCompat.checkSelfPermission(
          this.fragment.context, Manifest.permission.READ_EXTERNAL_STORAGE)
          == PackageManager.PERMISSION_GRANTED) {
        this.fragment.openGallery();
      } else {
        // Both branches show the same dialog and differ only in the listener attached.
        if (this.fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
          DialogUtils.showPermissionDialog(this.fragment.getContext(),
              this.fragment.getResources().getString(
                  R.string.require_storage_permission_title),
              this.fragment.getResources().getString(
                  R.string.require_read_storage_description),
              this.fragment.getResources().getString(
                  R.string.require_location_access_btn),
              new StoragePermissionRationaleListener(this.fragment));
        } else {
          DialogUtils.showPermissionDialog(this.fragment.getContext(),
              this.fragment.getResources().getString(
                  R.string.require_storage_permission_title),
              this.fragment.getResources().getString(
                  R.string.require_read_storage_description),
              this.fragment.getResources().getString(
                  R.string.require_location_access_btn),
              new StoragePermissionDeniedListener(this.fragment));
        }
      }
    } else {
      // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE.
      if (ContextCompat.checkSelfPermission(
          this.fragment.context, Manifest.permission.CAMERA)
          == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(
          this.fragment.context,
          Manifest.permission.WRITE_EXTERNAL_STORAGE)
          == PackageManager.PERMISSION_GRANTED) {
        this.fragment.openCamera();
      } else {
        // CAMERA is asked for first. Write storage is requested only once the camera is already
        // granted.
        if (ContextCompat.checkSelfPermission(
            this.fragment.context, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_DENIED) {
          if (this.fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            DialogUtils.showMessageDialog(this.fragment.getActivity(),
                this.fragment.getResources().getString(
                    R.string.require_camera_description),
                new CameraPermissionListener(this.fragment),
                null);
          } else {
            // Request code 4136 is also used by CameraPermissionListener.
            this.fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 4136);
          }
        } else {
          this.fragment.requestWriteStoragePermission();
        }
      }
    }

    // The chooser closes on every path, including when a permission request starts.
    dialog.dismiss();
  }
}
