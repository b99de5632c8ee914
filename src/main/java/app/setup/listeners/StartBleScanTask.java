/*
 * Runnable that empties the device list, posts a loading result, schedules the scan timeout, and
 * starts an LE scan.
 */
package app.setup.listeners;

import android.os.Build;

import com.jalbebex.sdk.model.vo.Resource;

public class StartBleScanTask implements Runnable {

    public final BleScanManager scanner;

    public StartBleScanTask(BleScanManager scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        this.scanner.scannedDevices.clear();
        this.scanner.scanResults.postValue(Resource.loading(this.scanner.scannedDevices));
        // The timeout is posted even when no scan starts below, so stopScan still runs after
        // scanTimeoutMs.
        this.scanner.timeoutHandler.postDelayed(this.scanner.timeoutTask, this.scanner.scanTimeoutMs);

        int currentVersion = Build.VERSION.SDK_INT;

        // getBluetoothLeScanner returns null while Bluetooth is off, so no scan starts then.
        if (this.scanner.bluetoothAdapter != null && this.scanner.bluetoothAdapter.getBluetoothLeScanner() != null) {
            this.scanner.bluetoothAdapter.getBluetoothLeScanner().startScan(this.scanner.scanCallback);
        }
    }
}
