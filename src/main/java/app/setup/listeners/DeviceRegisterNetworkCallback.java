/*
 * Forwards each ConnectivityManager network-available event, together with the network, to
 * DeviceRegisterFragment.handleNetworkChange for its fragment. Other callback events keep the
 * default behaviour.
 */
package app.setup.listeners;

import android.net.ConnectivityManager;
import android.net.Network;

import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;

public class DeviceRegisterNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final DeviceRegisterFragment fragment;

    public DeviceRegisterNetworkCallback(DeviceRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        DeviceRegisterFragment.handleNetworkChange(fragment, network);
    }
}
