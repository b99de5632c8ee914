package com.jalbebex.android.app.ui.cameraview;

import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;

/**
 * Passes a network type change seen by the live view on to the connection service, which sets
 * its P2P connections up again for the new network. Runs off the main thread.
 */
public class NetworkTypeUpdater implements Runnable {

    public final CameraViewFragment fragment;
    public final int networkType;

    public NetworkTypeUpdater(CameraViewFragment fragment, int networkType) {
        this.fragment = fragment;
        this.networkType = networkType;
    }

    @Override
    public void run() {
        StrConnectService service = MainActivity.strConnectService;
        if (service != null && fragment.isAdded()) {
            StrConnectService.notifyNetworkChange(service, networkType);
        }
    }
}
