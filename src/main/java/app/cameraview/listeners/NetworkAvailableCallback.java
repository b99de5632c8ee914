/*
 * Passes each network that the connectivity service reports as available to the fragment's
 * onNetworkChanged handler, after the base callback has run.
 */
package app.cameraview.listeners;

import android.net.ConnectivityManager;
import android.net.Network;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;

public class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {

    public final CameraViewFragment fragment;

    public NetworkAvailableCallback(CameraViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        CameraViewFragment.onNetworkChanged(fragment, network);
    }
}
