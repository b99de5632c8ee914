/*
 * Builds a DeviceViewModel from two injected providers, a DeviceRepository and the Application.
 * get() asks each provider for an instance on every call, so each call returns a new view model.
 */
package app.account.settings;

import android.app.Application;

import app.data.repository.DeviceRepository;

import g.b.d_2;

import javax.inject.Provider;

public final class ApplicationCacheFactory implements d_2 {
  public final Provider<DeviceRepository> storeProvider;

  public final Provider<Application> applicationProvider;

  public ApplicationCacheFactory(Provider<DeviceRepository> storeProvider,
      Provider<Application> applicationProvider) {
    this.storeProvider = storeProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return new DeviceViewModel(storeProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; nothing is resolved until get() runs.
   */
  public static ApplicationCacheFactory create(Provider<DeviceRepository> storeProvider,
      Provider<Application> applicationProvider) {
    return new ApplicationCacheFactory(storeProvider, applicationProvider);
  }
}
