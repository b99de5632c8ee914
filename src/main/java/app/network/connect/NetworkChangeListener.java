/*
 * Forwards each network-type change reported by NetworkStatusReceiver to
 * StrConnectService.notifyNetworkChange, together with the service instance supplied at
 * construction, adding no logic of its own.
 */
package app.network.connect;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.owservices.StrConnectService;

public class NetworkChangeListener implements NetworkStatusReceiver.NetworkChangeListener {

    public final StrConnectService strConnectService;

    public NetworkChangeListener(StrConnectService strConnectService) {
        this.strConnectService = strConnectService;
    }

    @Override
    public void onNetworkChange(int type) {
        StrConnectService.notifyNetworkChange(strConnectService, type);
    }
}
