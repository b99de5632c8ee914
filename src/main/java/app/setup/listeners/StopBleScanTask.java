/*
 * Runnable that ends a scan: it cancels the pending timeout, posts the collected devices as a
 * success result, and stops the LE scan while the adapter is on.
 */
package app.setup.listeners;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import com.jalbebex.sdk.model.vo.Resource;

public class StopBleScanTask implements Runnable {

    public final BleScanManager scanner;

    public StopBleScanTask(BleScanManager scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        // Removing timeoutTask keeps a manual stop from being followed by a second stopScan call
        // from the timeout.
        this.scanner.timeoutHandler.removeCallbacks(scanner.timeoutTask);

        int currentVersion = Build.VERSION.SDK_INT;

        if (scanner.bluetoothAdapter.getBluetoothLeScanner() != null) {

            // The code is 200 when devices were found and 300 when none were. Nothing is posted
            // when the LE scanner is null.
            this.scanner.scanResults.postValue(Resource.success(scanner.scannedDevices, null,
                    scanner.scannedDevices.size() > 0 ? 200 : 300));

            if (this.scanner.bluetoothAdapter != null && this.scanner.bluetoothAdapter.getBluetoothLeScanner() != null) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // The LE scan is stopped only when the default adapter is enabled and in STATE_ON.
                if ((adapter != null && adapter.isEnabled() && adapter.getState() == BluetoothAdapter.STATE_ON)) {
                    this.scanner.bluetoothAdapter.getBluetoothLeScanner().stopScan(this.scanner.scanCallback);
                }
            }
        }
    }
}
