/*
 * Runnable given to the main-thread executor so the unfiltered discovered list replaces
 * owner.wifiDevices through setValue, which needs the main thread.
 */
package app.device.discovery;

import java.util.List;

public class DiscoveredDevicesPoster implements Runnable {
  public final List devices;
  public final WifiDiscovery owner;

  public DiscoveredDevicesPoster(final WifiDiscovery owner,
      final List devices) {
    this.owner = owner;
    this.devices = devices;
  }

  @Override
  public void run() {
    owner.wifiDevices.setValue(devices);
  }
}
