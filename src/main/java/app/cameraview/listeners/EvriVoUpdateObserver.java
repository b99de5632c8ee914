/*
 * Handles the Boolean result of an update. The progress dialog is dismissed in every case, and a
 * failure shows a snackbar. On success it turns editing off, shows the controls again, clears the
 * fragment's zone config and resets the zone status to ZONE_NEW.
 */
package app.cameraview.listeners;

import androidx.lifecycle.Observer;

import app.logging.Logger;
import app.evrivo.viewmodel.ZoneConfig;
import app.ui.dialog.SnackbarUtils;
import app.util.DialogUtils;

import com.jalbebex.android.app.constants.ZoneConstants$ZoneStatus;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.hubbleconnected.hubbleready.R;

public class EvriVoUpdateObserver implements Observer<Boolean> {

  public final CameraViewFragment fragment;

  public EvriVoUpdateObserver(CameraViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Boolean isSuccess) {
    DialogUtils.dismissProgressDialog();
    // The Boolean is unboxed here, after the dialog has already been dismissed, so a null value
    // throws NullPointerException before any other UI change.
    if (!isSuccess) {
      SnackbarUtils.showSnackbar(fragment.requireContext(), fragment.getString(R.string.update_evrivo_failed), -1);
    } else {
      fragment.zoneEditing.setValue(false);
      CameraViewFragment.getControlsHidden(fragment).setValue(false);
      CameraViewFragment.setZone(fragment, (ZoneConfig) null);
      fragment.zoneStatus.setValue(ZoneConstants$ZoneStatus.ZONE_NEW);
      Logger.Logger.debug("zone status 5 :" + fragment.zoneStatus.getValue());
      Logger.Logger.debug("isControlHidden6:" + CameraViewFragment.getControlsHidden(fragment).getValue());
    }
  }
}
