/*
 * Dialog button handler that only dismisses the dialog, printing the stack trace of any exception
 * thrown while dismissing; the fragment given to the constructor is not kept.
 */
package app.account.settings;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(GeoFencingFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            dialogInterface.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
