/*
 * Positive-button handler for the camera rationale dialog: a click asks the system for the CAMERA
 * permission on behalf of the profile fragment.
 */
package app.norlera.fragment.setup;

import android.Manifest;
import android.content.DialogInterface;

public class CameraPermissionListener implements DialogInterface.OnClickListener {
  public final AddBabyProfileFragment fragment;

  public CameraPermissionListener(AddBabyProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Request code 4136 is the same one PhotoSourceClickListener uses for its direct camera
    // request.
    this.fragment.requestPermissions(
        new String[]{Manifest.permission.CAMERA},
        4136
    );
  }
}
