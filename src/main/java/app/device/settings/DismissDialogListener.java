/*
 * Stateless dialog button handler that dismisses the dialog it was clicked on. The private
 * constructor makes the shared instance the only object of this class.
 */
package app.device.settings;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener instance = new DismissDialogListener();

  private DismissDialogListener() {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
