/*
 * Produces a BleConnectionManager on each get() by calling module.provideLocationService with an
 * Application taken from applicationProvider, then passes the result to h_2.a with the non-null
 * message before returning it as an Object.
 */
package app.di;

import android.app.Application;

import app.ble.BleConnectionManager;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class ProvideAnalyticsFactory implements d_2 {
  public final AppModule2 module;

  public final Provider<Application> applicationProvider;

  public ProvideAnalyticsFactory(AppModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    BleConnectionManager manager = module.provideLocationService(applicationProvider.get());
    h_2.a(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
