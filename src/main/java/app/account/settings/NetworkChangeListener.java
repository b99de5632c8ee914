/*
 * Forwards each network change reported to a NetworkStatusReceiver listener, given as an integer
 * connection type, straight to the fragment's onConnectionTypeChanged.
 */
package app.account.settings;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;

public class NetworkChangeListener implements NetworkStatusReceiver.NetworkChangeListener {
    public final DevicesFragment fragment;

    public NetworkChangeListener(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkChange(int connectionType) {
        fragment.onConnectionTypeChanged(connectionType);
    }
}
