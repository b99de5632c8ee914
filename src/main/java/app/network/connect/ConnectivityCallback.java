/*
 * A network callback that, each time a network becomes available, passes that network with its
 * owning service to StrConnectService.detectNetworkType; the service is fixed at construction.
 */
package app.network.connect;

import android.net.ConnectivityManager;
import android.net.Network;

import com.jalbebex.android.app.owservices.StrConnectService;

public class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final StrConnectService strConnectService;

    public ConnectivityCallback(StrConnectService strConnectService) {
        super();
        this.strConnectService = strConnectService;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        StrConnectService.detectNetworkType(strConnectService, network);
    }
}
