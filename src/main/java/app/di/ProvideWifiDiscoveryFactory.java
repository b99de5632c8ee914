/*
 * get() builds a BluetoothScanner: it pulls an Application and AppExecutors from their providers,
 * calls module.provideDiscoveryService with them, passes the scanner to h_2.a with the non-null
 * message and returns it as an Object. Nothing is kept between calls.
 */
package app.di;

import android.app.Application;

import app.databinding.library.AppExecutors;
import app.device.discovery.BluetoothScanner;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class ProvideWifiDiscoveryFactory implements d_2 {
  public final AppModule2 module;

  public final Provider<Application> applicationProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public ProvideWifiDiscoveryFactory(AppModule2 module, Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public Object get() {
    BluetoothScanner scanner = module.provideDiscoveryService(applicationProvider.get(), appExecutorsProvider.get());
    h_2.a(scanner, "Cannot return null from a non-@Nullable @Provides method");
    return scanner;
  }
}
