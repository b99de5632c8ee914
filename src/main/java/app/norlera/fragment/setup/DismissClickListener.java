/*
 * Dialog button handler that closes the dialog it belongs to; the fragment argument is not kept.
 */
package app.norlera.fragment.setup;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
  public DismissClickListener(AddBabyProfileFragment fragment) {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
