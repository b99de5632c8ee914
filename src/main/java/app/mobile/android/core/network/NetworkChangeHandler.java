package app.mobile.android.core.network;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.owservices.StrConnectService;

/**
 * Hands each network change seen by NetworkStatusReceiver on to the service.
 */
public class NetworkChangeHandler implements NetworkStatusReceiver.NetworkChangeListener {
    public final StrConnectService service;

    public NetworkChangeHandler(StrConnectService service) {
        this.service = service;
    }

    @Override
    public void onNetworkChange(int networkType) {
        StrConnectService.notifyNetworkChange(service, networkType);
    }
}
