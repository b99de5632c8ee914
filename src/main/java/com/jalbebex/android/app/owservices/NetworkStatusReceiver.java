/*
 * Passes legacy connectivity-change broadcasts to a listener, along with the network type that
 * NetworkUtils works out from the receiving context.
 */
package com.jalbebex.android.app.owservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.network.connect.NetworkUtils;

public class NetworkStatusReceiver extends BroadcastReceiver {
    public NetworkChangeListener mListener;

    public NetworkStatusReceiver(NetworkChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Other actions are ignored, and a null listener makes the broadcast a no-op.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (mListener != null)
                mListener.onNetworkChange(NetworkUtils.getNetworkType(context));
        }
    }

    public interface NetworkChangeListener {
        public void onNetworkChange(int networkType);
    }
}
