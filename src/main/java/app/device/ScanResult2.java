/*
 * Takes a Bluetooth device, an int result and raw scan-record bytes at construction.
 */
package app.device;

import android.bluetooth.BluetoothDevice;

public class ScanResult2 {

    public ScanResult2(BluetoothDevice device, int scanResult, byte[] scanRecord) {
    }
}
