/*
 * Callbacks for device-list actions: a title provider, plus notifications when a device is added,
 * removed, updated, selected, replaced (optionally with an upgrade flag), moved, swapped or
 * changes active state, and when the list should refresh.
 */
package app.account.settings;

import com.jalbebex.sdk.model.device.Device;

public interface DeviceActionListener {

    String getTitle();

    void onDeviceRemoved(Device device);

    void onDeviceReplaced(Device oldDevice, Device newDevice);

    void onDeviceReplacedWithFlag(Device oldDevice, Device newDevice, boolean isDeviceUpgraded);

    void onDeviceMoved(Device device, Device device2);

    void onDeviceSwapped(Device movedDevice, Device swappedDevice);

    void onDeviceSelected(Device device);

    void onRefresh();

    void onDeviceAdded(Device device);

    void onDeviceUpdated(Device device);

    void onDeviceStateChanged(Device device, boolean isActive);
}
