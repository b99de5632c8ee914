/*
 * Single-method callback that receives the chosen Device.
 */
package app.setup.listeners;

import com.jalbebex.sdk.model.device.Device;

public interface DeviceCallback {

    void onDeviceSelected(Device device);
    
}
