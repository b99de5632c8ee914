/*
 * Handles the string result of an SD-card local-file request for a clip. An exception hides the
 * progress dialog and shows an access-error snackbar. Otherwise the sd_localfileplay status is
 * parsed from the result: 0 hands the stored clips, path, index, device and storage to
 * EventMedia.downloadFiles, and any other value hides the dialog and shows a snackbar chosen by
 * that code.
 */
package app.util;

import android.content.Context;

import app.ui.dialog.SnackbarUtils;

import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import java.util.List;

import b.k.a.e0.g_2;
import t.a.a;

public final class SdPlaybackCallback implements g_2 {

  public final Context context;

  public final List clips;

  public final String path;

  public final int index;

  public final Device device;

  public final MediaStorage mediaStorage;

  public SdPlaybackCallback(Context context, List list, String str, int i, Device device, MediaStorage mediaStorage) {
    this.context = context;
    this.clips = list;
    this.path = str;
    this.index = i;
    this.device = device;
    this.mediaStorage = mediaStorage;
  }

  @Override
  public void onCompleted(Exception exc, Object result) {
    String str = (String) result;
    if (exc != null) {
      a.c.a("Error when execute sd local file", new Object[0]);
      EventMedia.dismissProgressDialog();
      SnackbarUtils.showSnackbar(this.context, R.string.cannot_access_clip_on_sd_card, -1);
      exc.printStackTrace();
      return;
    }
    StringBuilder sb = new StringBuilder();
    sb.append("EXECUTE SD local file result: ");
    sb.append(str);
    sb.append(" status:");
    sb.append(EventMedia.parseLabeledInt("sd_localfileplay", str));
    a.c.a(sb.toString(), new Object[0]);
    // Only status 0 continues, and the progress dialog is not dismissed on this path, so it stays
    // up for downloadFiles.
    if (EventMedia.parseLabeledInt("sd_localfileplay", str) == 0) {
      EventMedia.downloadFiles(this.clips, this.path, this.index, this.device, this.context, this.mediaStorage);
      return;
    }
    // Every non-zero status dismisses the dialog before a message is picked.
    EventMedia.dismissProgressDialog();
    int parseLabeledInt = EventMedia.parseLabeledInt("sd_localfileplay", str);
    if (parseLabeledInt == -1) {
      SnackbarUtils.showSnackbar(this.context, R.string.unknown_error, -1);
    } else if (parseLabeledInt == -2) {
      SnackbarUtils.showSnackbar(this.context, R.string.your_record_clip_is_not_found_on_camera_sd_card, -1);
    } else if (parseLabeledInt == -3) {
      SnackbarUtils.showSnackbar(this.context, R.string.your_camera_sd_card_is_plugged_out, -1);
    } else {
      SnackbarUtils.showSnackbar(this.context, R.string.download_firmware_error, -1);
    }
  }
}
