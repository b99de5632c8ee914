/*
 * Click handler whose only action, for any button, is to dismiss the dialog that was clicked.
 */
package app.account.settings;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;

public class AccountSettingsDismissListener implements DialogInterface.OnClickListener {
    public AccountSettingsDismissListener(final AccountSettingsFragment fragment) {

    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
