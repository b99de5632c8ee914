/*
 * Dialog click listener that passes its activity and its confirm flag, both fixed at construction,
 * to SecurityActivity.handleDialogResult, whichever button was pressed.
 */
package app.databinding;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.SecurityActivity;

public class SecurityConfirmListener implements DialogInterface.OnClickListener {
    public final SecurityActivity activity;
    public final boolean confirm;

    public SecurityConfirmListener(SecurityActivity securityActivity, boolean z) {
        this.activity = securityActivity;
        this.confirm = z;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i2) {
        SecurityActivity.handleDialogResult(this.activity, this.confirm);
    }
}
