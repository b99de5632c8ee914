/*
 * Network callback that, when a network becomes available, runs the base-class handler and then
 * passes the fragment and the network to DevicesFragment.onNetworkAvailable.
 */
package app.account.settings;

import android.net.ConnectivityManager;
import android.net.Network;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;

public class DevicesNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final DevicesFragment fragment;

    public DevicesNetworkCallback(final DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onAvailable(final Network network) {
        super.onAvailable(network);
        DevicesFragment.onNetworkAvailable(fragment, network);
    }
}
