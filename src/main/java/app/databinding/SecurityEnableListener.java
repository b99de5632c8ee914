/*
 * Dialog click listener that calls SecurityActivity.handleDialogResult with its activity and true,
 * whatever button index it receives.
 */
package app.databinding;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.SecurityActivity;

public class SecurityEnableListener implements DialogInterface.OnClickListener {
    public final SecurityActivity activity;

    public SecurityEnableListener(SecurityActivity securityActivity) {
        this.activity = securityActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i2) {
        SecurityActivity.handleDialogResult(this.activity, true);
    }
}
