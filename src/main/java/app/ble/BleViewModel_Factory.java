/*
 * Builds BleViewModel instances for the dependency graph from two providers.
 */
package app.ble;

import android.app.Application;

import app.device.discovery.BluetoothScanner;

import g.b.d_2;

import javax.inject.Provider;

public final class BleViewModel_Factory implements d_2 {
  public final Provider<Application> applicationProvider;

  public final Provider<BluetoothScanner> bleRepositoryProvider;

  public BleViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BluetoothScanner> bleRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.bleRepositoryProvider = bleRepositoryProvider;
  }

  /**
   * Each call reads both providers again and returns a new BleViewModel, so this factory never
   * shares an instance.
   */
  @Override
  public Object get() {
    return new BleViewModel(applicationProvider.get(), bleRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same two providers.
   */
  public static BleViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BluetoothScanner> bleRepositoryProvider) {
    return new BleViewModel_Factory(applicationProvider, bleRepositoryProvider);
  }
}
