/*
 * Gets the BLE scanner from the system Bluetooth adapter at construction and defines one
 * ScanCallback that reacts to the first delivery of results. Each successful callback clears
 * pending handler work, stops the scan with that same callback, and appends the found devices to
 * scannedDevices. It then publishes the list to devices on the main thread and hands it to
 * scanListener if one is set. Failures and empty batches publish null instead.
 */
package app.device.discovery;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import k.a.k_2;

public class BluetoothScanner {

    public AppExecutors appExecutors;
    /**
     * Observers get null when a scan fails or a batch is empty, and otherwise the shared
     * scannedDevices list.
     */
    public MutableLiveData<List<BluetoothDevice>> devices = new MutableLiveData<>();

    public BluetoothAdapter bluetoothAdapter;
    public BluetoothLeScanner scanner;
    /**
     * This class only ever appends to this list, so one instance grows across callbacks and the
     * same object is published each time.
     */
    public List<BluetoothDevice> scannedDevices = new ArrayList<>();

    public ScanCallback scanCallback;
    public k_2<List<BluetoothDevice>> scanListener;
    public Handler handler;

    @Inject
    public BluetoothScanner(Application application, AppExecutors executors) {
        this.appExecutors = executors;

        BluetoothManager bluetoothManager = (BluetoothManager) application.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        scanner = bluetoothAdapter.getBluetoothLeScanner();
        // A no-argument Handler binds to the Looper of the thread running the constructor. Every
        // callback clears all its pending callbacks and messages before doing anything else.
        handler = new Handler();

        scanCallback = new ScanCallback() {
            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                // Stopping inside the callback makes the first batch end the scan. The null and
                // size checks send an absent or empty batch to the null branch.
                handler.removeCallbacksAndMessages(null);
                BluetoothScanner.this.stopScan(scanCallback);
                if (results != null && results.size() > 0) {
                    for (ScanResult result : results) {
                        scannedDevices.add(result.getDevice());
                    }
                    // setValue must run on the main thread, so publishing is posted there even
                    // though the list was filled on the callback's thread.
                    appExecutors.mainThread().execute(() -> {
                        devices.setValue(scannedDevices);
                        if (scanListener != null) {
                            scanListener.a(scannedDevices);
                        }
                    });
                } else {
                    appExecutors.mainThread().execute(() -> {
                        devices.setValue(null);
                    });
                }
                super.onBatchScanResults(results);
            }

            @Override
            public void onScanFailed(int errorCode) {
                handler.removeCallbacksAndMessages(null);
                super.onScanFailed(errorCode);
                appExecutors.mainThread().execute(() -> {
                    devices.setValue(null);
                });
            }

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // Same stop-then-publish sequence as the batch case, for a single result.
                handler.removeCallbacksAndMessages(null);
                BluetoothScanner.this.stopScan(scanCallback);
                scannedDevices.add(result.getDevice());
                appExecutors.mainThread().execute(() -> {
                    devices.setValue(scannedDevices);
                    if (scanListener != null) {
                        scanListener.a(scannedDevices);
                    }
                });
                super.onScanResult(callbackType, result);
            }
        };
    }

    public void stopScan(ScanCallback callback) {
        scanner.stopScan(callback);
    }
}
