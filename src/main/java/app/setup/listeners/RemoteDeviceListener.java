/*
 * Callback that receives a RemoteDevice when one is found.
 */
package app.setup.listeners;

import com.jalbebex.sdk.discover.RemoteDevice;

public interface RemoteDeviceListener {
    void onDeviceFound(RemoteDevice device);
}
