/*
 * Maps a tap in a chooser dialog to a permission check: the Intent at the tapped index decides
 * between gallery handling (action ACTION_PICK, in any letter case) and camera handling, and then
 * the dialog is closed.
 */
package app.account.settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;

import java.util.List;

public class AccountSettingsDialogListener implements DialogInterface.OnClickListener {
    public final AccountSettingsFragment fragment;
    public final List intents;

    public AccountSettingsDialogListener(final AccountSettingsFragment fragment, final List intents) {
        this.fragment = fragment;
        this.intents = intents;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int index) {
        final Intent cropIntent;
        cropIntent = (Intent)intents.get(index);
        // An Intent with no action, or with any action other than ACTION_PICK, falls to the camera
        // branch.
        if ((null != cropIntent.getAction()) && (cropIntent.getAction()
                .compareToIgnoreCase(Intent.ACTION_PICK) == 0)) {
            AccountSettingsFragment.checkGalleryPermission(fragment);
        } else {
            AccountSettingsFragment.checkCameraPermission(fragment);
        }
        dialog.dismiss();
    }
}
