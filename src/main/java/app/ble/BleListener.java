package app.ble;

/**
 * Receiver of a BLE sensor's state changes, held by BleConnectionManager.
 */
public interface BleListener {
}
