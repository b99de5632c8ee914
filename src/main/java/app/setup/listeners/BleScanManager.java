/*
 * Runs timed Bluetooth LE scans and publishes two LiveData streams: statusLiveData for the
 * adapter's on/off state and scanResults for the collected devices. The constructor registers a
 * state receiver and posts the initial status; the receiver then starts or stops scans as the
 * adapter turns on or off. Start and stop work goes to StartBleScanTask and StopBleScanTask on the
 * diskIO executor, and both tasks use this object's public fields directly. scanPending guards the
 * pair: a start is queued only while it is false, stopScan acts only while it is true, and the
 * start task schedules timeoutTask so each scan ends after scanTimeoutMs.
 */
package app.setup.listeners;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.databinding.library.AppExecutors;
import app.device.ScanResult2;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.hubbleconnected.hubbleready.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleScanManager {

    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;

    public boolean scanPending = false;
    /**
     * Number of milliseconds StartBleScanTask waits before timeoutTask calls stopScan.
     */
    public int scanTimeoutMs = 5000;
    /**
     * Created with the looper of the thread that builds this manager, so timeoutTask runs on that
     * thread.
     */
    public final Handler timeoutHandler = new Handler();
    public Application application;
    public AppExecutors appExecutors;
    public MutableLiveData<Resource<List<ScanResult2>>> scanResults = new MutableLiveData<>();

    /**
     * The scan callback adds to this list, while the tasks and the receiver read or clear it.
     * CopyOnWriteArrayList iterators never throw ConcurrentModificationException under this mixed
     * access.
     */
    public List<ScanResult2> scannedDevices = new CopyOnWriteArrayList<>();
    public MutableLiveData<Resource<String>> statusLiveData = new MutableLiveData<>();

    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Results without a scan record are dropped, because the record bytes are needed to
            // build ScanResult2. Every other callback appends an entry, so a device reported
            // repeatedly is listed repeatedly.
            if (result != null && result.getScanRecord() != null) {
                Log.i("Scanning result", "Ble Result: " + result.getDevice());
                ScanResult2 device = new ScanResult2(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                scannedDevices.add(device);
            }
        }
    };

    /**
     * StartBleScanTask posts this task and StopBleScanTask removes it.
     */
    public final Runnable timeoutTask = this::stopScan;

    public final boolean isBluetoothEnabled() {
        // Checks the system default adapter, not the bluetoothAdapter field.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }


    public final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            if (!action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                return;
            }

            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                case BluetoothAdapter.STATE_TURNING_OFF:
                    scannedDevices.clear();
                    // Nothing is posted when the status is null or already ERROR, so repeated off
                    // broadcasts produce one error.
                    if (statusLiveData.getValue() == null || statusLiveData.getValue().status == Status.ERROR) {
                        /* Already posted do nothing */
                    } else {
                        statusLiveData.postValue(Resource.error(application.getString(R.string.bluetooth_switch_off),
                                "", null, 500));
                    }
                    // scanPending is forced to true so that stopScan, which only acts when the
                    // flag is true, queues StopBleScanTask here.
                    if (!scanPending) {
                        scanPending = true;
                    }
                    stopScan();
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    scannedDevices.clear();
                    break;
                case BluetoothAdapter.STATE_ON:
                    scannedDevices.clear();
                    // Mirrors the off case: success is posted only when the current status is
                    // non-null and not SUCCESS.
                    if (statusLiveData.getValue() == null || statusLiveData.getValue().status == Status.SUCCESS) {
                        /* Already posted do nothing */
                    } else {
                        statusLiveData.postValue(Resource.success("", null, 200));
                    }
                    if (isBluetoothEnabled()) {
                        if (!scanPending) {
                            scanPending = true;
                            if (bluetoothAdapter != null) {
                                // scanPending is set before the start is queued, so a second
                                // STATE_ON broadcast cannot queue another start.
                                appExecutors.diskIO().execute(new StartBleScanTask(BleScanManager.this));
                            }
                        }
                    } else {
                        // The code is 300 when no devices are held and 200 otherwise, matching
                        // StopBleScanTask. FLAG_ACTIVITY_NEW_TASK is required because the activity
                        // is started from the Application context.
                        scanResults.postValue(Resource.success(scannedDevices, null, scannedDevices.size() <= 0 ? 300 : 200));
                        Intent in = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(in);
                    }
                    break;
            }
        }
    };

    public BleScanManager(Application application, AppExecutors appExecutors) {

        this.application = application;
        this.appExecutors = appExecutors;

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The receiver is registered on the Application context, so it is not tied to any
        // activity.
        this.application.registerReceiver(this.bluetoothStateReceiver, filter);

        bluetoothManager = (BluetoothManager) application
                .getSystemService(Context.BLUETOOTH_SERVICE);

        if (bluetoothManager != null) {
            // bluetoothAdapter stays null when the system service is missing; stopScan and
            // StartBleScanTask check it before using it.
            bluetoothAdapter = bluetoothManager.getAdapter();
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The initial status is posted asynchronously. If the first broadcast arrives before it
        // lands, getValue() is still null and the receiver posts nothing.
        boolean isBleOn = adapter != null ? adapter.isEnabled() : false;
        if (isBleOn) {
            statusLiveData.postValue(Resource.success("", null, 200));
        } else {
            statusLiveData.postValue(Resource.error(this.application.getString(R.string.bluetooth_switch_off),
                    "", null, 500));
        }
    }

    public void stopScan() {
        // Calls made while no scan is pending are ignored. Clearing the flag first lets a later
        // STATE_ON start a new scan.
        if (scanPending) {
            scanPending = false;

            if (this.bluetoothAdapter != null) {
                appExecutors.diskIO().execute(new StopBleScanTask(BleScanManager.this));
            }
        }
    }
}
