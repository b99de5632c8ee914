/*
 * Dialog button handler that dismisses the dialog and then finishes the activity it was built
 * with, whatever the button id.
 */
package app.security;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public FinishOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        activity.finish();
    }

}
