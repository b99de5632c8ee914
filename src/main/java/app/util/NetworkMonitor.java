/*
 * Watches connectivity and posts a DeviceValue event with code 4097 when the network is lost or
 * comes back. startMonitoring registers a network callback and also posts a disconnected event
 * right away if no network is active. stopMonitoring unregisters that callback, so it needs
 * startMonitoring to have run first.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;

import app.api.DeviceValue;

import javax.inject.Inject;

public class NetworkMonitor
{

    public ConnectivityManager connectivityManager;

    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Set by either callback and never cleared, even by stopMonitoring. After a stop and restart,
     * the first availability is therefore reported as a reconnect.
     */
    public boolean networkSeen = false;

    @Inject
    public NetworkMonitor()
    {

    }

    public void startMonitoring(Context context)
    {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        networkCallback = new ConnectivityManager.NetworkCallback()
        {
            // The first availability only marks the network as seen; later ones report a reconnect
            @Override
            public void onAvailable(Network network)
            {
                if (networkSeen)
                {
                    postConnectionEvent(true);
                }
                networkSeen = true;
            }

            @Override
            public void onLost(Network network)
            {
                postConnectionEvent(false);
                // A loss is always posted, and afterwards any onAvailable counts as a reconnect.
                networkSeen = true;
            }
        };
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback);

        // Checks the current state once. When there is no active network that is connected or
        // connecting, a disconnected event is posted immediately, without waiting for a callback.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnectedOrConnecting();
        if(!isConnected) {
            postConnectionEvent(false);
        }
    }

    public void stopMonitoring()
    {
        // Requires startMonitoring first: before that call, connectivityManager and
        // networkCallback are still null.
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    @NonNull
    public final void postConnectionEvent(boolean connected)
    {
        // Connected maps to 36864 and disconnected to 36865, both posted under code 4097.
        r.c.a.c.d().b(new DeviceValue(4097, connected ? 36864 : 36865));
    }
}
