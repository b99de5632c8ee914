/*
 * Reacts to network changes by re-reading the network type from the context, storing it as the
 * fragment's display mode and pushing it to the stream view model. A result of -1 also starts the
 * fragment's retry timer.
 */
package app.live.stream.session;

import android.content.Context;

import app.network.connect.NetworkUtils;

import com.jalbebex.android.app.owservices.NetworkStatusReceiver;

public class NetworkChangeListener implements NetworkStatusReceiver.NetworkChangeListener {
    public final CameraStreamFragment fragment;

    public NetworkChangeListener(CameraStreamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkChange(int networkType) {
        Context context = fragment.requireContext();
        // The type is read again from NetworkUtils; the networkType argument is not used.
        fragment.displayMode = NetworkUtils.getNetworkType(context);
        fragment.streamViewModel.setMode(fragment.displayMode);
        if (fragment.displayMode == -1) {
            fragment.startRetryTimer();
        }
    }
}
