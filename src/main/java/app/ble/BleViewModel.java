/*
 * ViewModel that the injector can build from an Application and a BluetoothScanner; it holds no
 * fields of its own.
 */
package app.ble;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.device.discovery.BluetoothScanner;

import javax.inject.Inject;

public class BleViewModel extends ViewModel {

    @Inject
    public BleViewModel(Application appInstance, BluetoothScanner bluetoothScanner) {

    }
}
