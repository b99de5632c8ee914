/*
 * Dialog click listener that ignores the button index and calls
 * BtDeviceDiscoveryFragment.runStartDiscovery for the fragment it was constructed with, keeping no
 * other state.
 */
package app.account.login;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment;

public class BtDeviceDiscoveryCancelListener implements DialogInterface.OnClickListener {

    public final BtDeviceDiscoveryFragment fragment;

    public BtDeviceDiscoveryCancelListener(BtDeviceDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        BtDeviceDiscoveryFragment.runStartDiscovery(fragment);
    }
}
