/*
 * Dialog button handler whose click does nothing; the fragment argument is not kept.
 */
package app.norlera.fragment.setup;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {
  public NoOpClickListener(AddBabyProfileFragment fragment) {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
