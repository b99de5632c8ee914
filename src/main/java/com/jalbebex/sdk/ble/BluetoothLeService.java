package com.jalbebex.sdk.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.ble.BleUuids;

import java.util.List;
import java.util.UUID;

import t.a.a;

/**
 * Service for managing connection and data communication with a GATT server hosted on a
 * given Bluetooth LE device.
 */
public class BluetoothLeService extends Service {

	/**
	 * Listener for GATT events: connection changes, discovered services, and characteristic values
	 * (raw bytes, or each signed 16-bit sample).
	 */
	public interface GattListener {
		void onConnected();

		void onDisconnected();

		void onServicesDiscovered();

		void onCharacteristicRead(byte[] data);

		void onStatusChanged(int status);
	}

	/**
	 * Gatt listener.
	 */
	public GattListener listener;


	/**
	 * Bluetooth manager.
	 */
	public BluetoothManager bluetoothManager;

	/**
	 * Bluetooth adapter.
	 */
	public BluetoothAdapter bluetoothAdapter;

	/**
	 * Bluetooth Gatt.
	 */
	public BluetoothGatt bluetoothGatt;

	/**
	 * Address.
	 */
	public String deviceAddress;

	/**
	 * Sets the listener for this service. A null listener is ignored.
	 * @param listener Listener to be informed about connection state and new values
	 */
	public void setGattListener(GattListener listener) {
		// A null argument keeps the current listener, so this method cannot clear one that is
		// already set.
		if(listener != null) {
			this.listener = listener;
		}
	}

	/**
	 * Gets the list of services for the connected device.
	 * @return gatt server list of services, or null if there is no connection
	 */
	public List<BluetoothGattService> getServices() {
		if(bluetoothGatt == null) {
			return null;
		}else {
			return bluetoothGatt.getServices();
		}
	}

	/**
	 * Initializes the Bluetooth manager and adapter.
	 * @return true if initialized correctly
	 */
	public boolean initialize() {
		// The manager is fetched once and kept, but the adapter is read again on every call.
		if (bluetoothManager == null) {
			bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (bluetoothManager == null) {
				a.c.b("BluetoothLeService, Unable to initialize BluetoothManager.");
				return false;
			}
		}

		bluetoothAdapter = bluetoothManager.getAdapter();
		if (bluetoothAdapter == null) {
			a.c.b("BluetoothLeService, Unable to obtain a BluetoothAdapter.");
			return false;
		}

		return true;
	}

	/**
	 * Binder returned to clients of this service.
	 */
	public class LocalBinder extends Binder {
		public BluetoothLeService getService() {
			return BluetoothLeService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return localBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Unbinding closes the GATT connection, so a later connect to the same address opens a new
		// connection instead of reusing one.
		close();
		return super.onUnbind(intent);
	}

	public final IBinder localBinder = new BluetoothLeService.LocalBinder();

	/**
	 * Connects to the GATT server hosted on the Bluetooth LE device.
	 * @param address The device address of the destination device.
	 * @return Return true if the connection is initiated successfully. 
	 * The connection result is reported asynchronously through the
	 * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)} callback.
	 */
	public boolean connect(String address) {
		if (bluetoothAdapter == null || address == null) {
			a.c.e("BluetoothLeService, BluetoothAdapter not initialized or unspecified address.");
			return false;
		}

		// Previously connected device.  Try to reconnect.
		if (deviceAddress != null && address.equals(deviceAddress)
				&& bluetoothGatt != null) {
			a.c.a("BluetoothLeService, Trying to use an existing mBluetoothGatt for connection.");
			// An existing connection is reused only when the address matches exactly
			// (case-sensitive) and the GATT has not been closed.
			return bluetoothGatt.connect();
		}

		final BluetoothDevice devices = bluetoothAdapter.getRemoteDevice(address);
		a.c.a("BluetoothLeService, ------Trying to connect: "+devices.getName()+" - "+devices.getAddress()+"----------");

		// autoConnect is true, so the connection completes whenever the device becomes reachable.
		// Every connection shares gattCallback.
		bluetoothGatt = devices.connectGatt(this, true, gattCallback);
		a.c.a("BluetoothLeService, Trying to create a new connection.");
		// Returning true only means a connection was requested; the outcome arrives in
		// onConnectionStateChange.
		deviceAddress = address;
		
		return true;
	}

	/**
	 * Closes the current GATT connection, if any, and releases it.
	 */
	public void close() {
		if (bluetoothGatt == null) {
			return;
		}
		bluetoothGatt.close();
		// Clearing the field makes the next connect build a new GATT. deviceAddress is kept.
		bluetoothGatt = null;
	}

	/**
	 * Request a read on a given {@code BluetoothGattCharacteristic}. The read result is reported
	 * asynchronously through the {@code BluetoothGattCallback#onCharacteristicRead(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)}
	 * callback.
	 * @param characteristic The characteristic to read from.
	 */
	public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			a.c.e("BluetoothLeService, BluetoothAdapter not initialized");
			return;
		}
		a.c.e("BluetoothLeService, Preparing to Read Characteristic: "+ characteristic.getUuid());
		bluetoothGatt.readCharacteristic(characteristic);
	}

	/**
	 * Enables or disables notification on a give characteristic.
	 * @param characteristic Characteristic to act on.
	 * @param enabled If true, enable notification.  False otherwise.
	 */
	public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			a.c.d("BluetoothLeService BluetoothAdapter not initialized");
			return;
		}
		
		// Enabling notification locally does not make the peripheral send anything. For
		// notifyUuid, the descriptor write below is also needed.
		bluetoothGatt.setCharacteristicNotification(characteristic, enabled);

		// Only notifyUuid gets the descriptor write. Other characteristics are enabled on this
		// side only.
		if(BleUuids.notifyUuid.equals(characteristic.getUuid())) {

			// Client characteristic configuration descriptor
			BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
					UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
			descriptor.setValue( enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
					: BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE );
			bluetoothGatt.writeDescriptor(descriptor);
		}
	}

	public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				if(listener != null) {
					listener.onConnected();
				}
				a.c.d("BluetoothLeService, Connected to GATT server.");
				// Discovery starts on every connection, and its result arrives in
				// onServicesDiscovered. The listener hears onConnected first, so getServices may
				// still be empty at that point.
				a.c.d("BluetoothLeService, Attempting to start service discovery %s", bluetoothGatt.discoverServices());

			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				if(listener != null) {
					listener.onDisconnected();
				}
				a.c.d("BluetoothLeService, Disconnected from GATT server.");
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			// A failed discovery is not passed to the listener.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				if(listener != null){
					listener.onServicesDiscovered();
				}
			} else {
				a.c.e("BluetoothLeService onServicesDiscovered received: %d ", status);
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			// Reads that do not succeed are dropped without any callback.
			if (status == BluetoothGatt.GATT_SUCCESS) {
				if( BleUuids.notifyUuid.equals(characteristic.getUuid()) ) {
					int offset = 0;
					// The value is split into consecutive little-endian signed 16-bit samples, one
					// onStatusChanged per pair. For example, bytes 0x10 0xFF give 0xFF10, which is -240,
					// and 4 bytes give 2 calls.
					for(int index = 0; index < characteristic.getValue().length; index = index + 2){
						int value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT16, offset);
						listener.onStatusChanged(value);
						offset = offset+2;
					}
				}else if( BleUuids.writeUuid.equals(characteristic.getUuid()) ) {
					listener.onCharacteristicRead(characteristic.getValue());
				}
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			if( BleUuids.notifyUuid.equals(characteristic.getUuid()) ) {
				a.c.a("Data %s , %s \n", Long.toString(System.currentTimeMillis()),
						Integer.toString(characteristic.getValue().length/2) );
				int offset = 0;
				// Same decoding as onCharacteristicRead: one signed little-endian 16-bit value per
				// byte pair.
				for(int index = 0; index < characteristic.getValue().length; index = index + 2){
					a.c.a("Data %s , %s \n ", Byte.toString(characteristic.getValue()[index]), Byte.toString(characteristic.getValue()[index+1]));
					int value = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT16, offset);
					listener.onStatusChanged(value);
					offset = offset+2;
				}
			}
		}
	};
}
