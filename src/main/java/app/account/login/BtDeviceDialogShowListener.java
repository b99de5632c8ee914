/*
 * Recolors a dialog's buttons when it is shown. It reads the fragment's public dialog field, not
 * the dialogInterface passed in, and sets the negative, neutral and positive buttons to the
 * primary color from the fragment's resources.
 */
package app.account.login;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment;
import com.hubbleconnected.hubbleready.R;

public class BtDeviceDialogShowListener implements DialogInterface.OnShowListener {

    /**
     * The fragment whose dialog is recolored and whose resources supply the color.
     */
    public final BtDeviceDiscoveryFragment fragment;

    public BtDeviceDialogShowListener(BtDeviceDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        fragment.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        fragment.dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
    }
}
