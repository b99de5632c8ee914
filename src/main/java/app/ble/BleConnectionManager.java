/*
 * Finds one BLE peripheral by its advertised name, binds BluetoothLeService to it and tracks the
 * link in shared public fields. When scanCallback sees the matching name, it stores device, stops
 * scanning and binds the service through serviceConnection. onServiceConnected then initializes
 * the service, connects to the device's address and installs a GattListener. That listener updates
 * connectionState, device, both characteristics and sensorValue, and hands ConnectionEvent codes
 * to r.c.a.c.d().b: 1 for connected or services found, 2 for disconnected or failed, 5 for a read,
 * 6 for an unbound service.
 */
package app.ble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.jalbebex.sdk.ble.BluetoothLeService;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class BleConnectionManager {

    /**
     * BLE service connection which maintains the connection to the BLE service
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {

            /**
             * Called once the BLE service is bound; the service is then initialized for use.
             */
            // Initialize the BLE service

            t.a.a.c.a("Ble onServiceConnected, BluetoothLeService connected!", new Object[0]);
            // The binder must be a BluetoothLeService.LocalBinder; any other IBinder makes this
            // cast throw ClassCastException.
            bleService = ((BluetoothLeService.LocalBinder) service).getService();
            if (!bleService.initialize()) {
                /**
                 * If the initialization is not successful, Bluetooth cannot be used
                 */
                t.a.a.c.b("Ble onServiceConnected, Unable to initialize Bluetooth", new Object[0]);
                connectionState = 2;
                r.c.a.c.d().b(new ConnectionEvent(2));
            }

            // device is set only by scanCallback and set to null by onDisconnected and
            // onServiceDisconnected. When it is null here, the method reports state 2 and returns
            // before connect, so no GattListener is installed.
            if (device == null) {
                t.a.a.c.b("Ble onServiceConnected, Device is null, nothing to connect to.", new Object[0]);
                connectionState = 2;
                r.c.a.c.d().b(new ConnectionEvent(2));
                return;
            }

            // Connect to the found device.
            bleService.connect(device.getAddress());
            // These callbacks are the only place where connectionState becomes 1 and where the two
            // characteristics and sensorValue are filled in.
            bleService.setGattListener(new BluetoothLeService.GattListener() {
                @Override
                public void onConnected() {
                    t.a.a.c.a("Ble Connected succesfully to device", new Object[0]);
                    connectionState = 1;
                    r.c.a.c.d().b(new ConnectionEvent(1));
                    t.a.a.c.e("onDeviceConnected, Device Connected", new Object[0]);
                }

                @Override
                public void onDisconnected() {
                    t.a.a.c.a("Ble Device disconnected", new Object[0]);
                    connectionState = 2;
                    device = null;
                    r.c.a.c.d().b(new ConnectionEvent(2));
                }

                @Override
                public void onServicesDiscovered() {
                    t.a.a.c.a("Ble Service is discovered", new Object[0]);
                    r.c.a.c.d().b(new ConnectionEvent(1));

                    // A null service list returns early and leaves notifyCharacteristic and
                    // writeCharacteristic with whatever they held before.
                    List<BluetoothGattService> gattServices = bleService.getServices();
                    if (null == gattServices) {
                        return;
                    }

                    // Only services whose UUID equals BleUuids.serviceUuid are searched. Each of
                    // their characteristics is checked against both notifyUuid and writeUuid, and
                    // when several match, the last one seen is kept.
                    for (BluetoothGattService gattService : gattServices) {
                        UUID serviceUuid = gattService.getUuid();
                        if (BleUuids.serviceUuid.equals(serviceUuid)) {
                            //find the characteristic
                            List<BluetoothGattCharacteristic> gattCharacteristicList = gattService.getCharacteristics();
                            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristicList) {
                                UUID characteristicUuid = gattCharacteristic.getUuid();
                                if (BleUuids.notifyUuid.equals(characteristicUuid)) {
                                    notifyCharacteristic = gattCharacteristic;
                                    bleService.readCharacteristic(notifyCharacteristic);
                                    bleService.setCharacteristicNotification(notifyCharacteristic, false);
                                }

                                if (BleUuids.writeUuid.equals(characteristicUuid)) {
                                    writeCharacteristic = gattCharacteristic;
                                    bleService.readCharacteristic(writeCharacteristic);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onCharacteristicRead(byte[] data) {
                    t.a.a.c.a("Ble onStatusCharacteristicRead", new Object[0]);
                    // Takes the first byte as a signed int; shifting left and then right by 6
                    // keeps that value, e.g. 0x05 gives 5 and 0xFF gives -1. An empty array throws
                    // ArrayIndexOutOfBoundsException.
                    sensorValue = data[0] << 6 >> 6;

                    r.c.a.c.d().b(new ConnectionEvent(5));

                }

                @Override
                public void onStatusChanged(int status) {
                    if (listener != null) {

                    }
                }
            });

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The service has disconnected.
            t.a.a.c.b("Ble onServiceDisconnected, BluetoothLeService disconnected!", new Object[0]);
            // Losing the bound service drops both bleService and device, so reconnecting needs a
            // new scan match and a new bind.
            bleService = null;
            device = null;
            r.c.a.c.d().b(new ConnectionEvent(6));
        }
    };
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothLeService bleService;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothDevice device;
    public Handler handler;
    // 1 = connected, 2 = disconnected
    public int connectionState = 2;
    /**
     * Written only by onCharacteristicRead, from the first byte of the read data.
     */
    public int sensorValue;
    public Application application;
    public BleListener listener;

    @Inject
    public BleConnectionManager(Application appInstance) {
        application = appInstance;
        // new Handler() attaches to the constructing thread's Looper, so the constructor must run
        // on a thread that has one, such as the main thread.
        handler = new Handler();
        BluetoothManager systemService =
                (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = systemService.getAdapter();
    }
    public void stopScan() {
        try {
            // An IllegalStateException from stopLeScan is caught and ignored, so callers never
            // receive that exception from stopScan.
            bluetoothAdapter.stopLeScan(scanCallback);
        } catch (IllegalStateException e) {

        }
    }

    public BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {
            // equalsIgnoreCase on a null name returns false, so devices that advertise no name are
            // skipped; letter case is ignored in the match.
            if ("KAISHI".equalsIgnoreCase(bluetoothDevice.getName())) {
                device = bluetoothDevice;
                // A null token removes every pending callback and message on handler before the
                // scan is stopped.
                handler.removeCallbacksAndMessages(null);
                stopScan();
                t.a.a.c.a("Ble Device found name %s", new Object[]{device.getName()});
                Intent gattServiceIntent = new Intent(application.getBaseContext(), BluetoothLeService.class);
                // BIND_AUTO_CREATE starts BluetoothLeService if needed; the connection work
                // continues later in serviceConnection.onServiceConnected.
                application.bindService(gattServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    };
}
