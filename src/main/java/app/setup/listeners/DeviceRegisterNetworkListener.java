/*
 * Relays each status integer from NetworkStatusReceiver's change listener to
 * DeviceRegisterFragment.notifyNetworkChange, along with the fragment it was built with, and adds
 * no logic of its own.
 */
package app.setup.listeners;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;

public class DeviceRegisterNetworkListener implements NetworkStatusReceiver.NetworkChangeListener {

    public final DeviceRegisterFragment fragment;

    public DeviceRegisterNetworkListener(DeviceRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkChange(int status) {
        DeviceRegisterFragment.notifyNetworkChange(fragment, status);
    }
}
