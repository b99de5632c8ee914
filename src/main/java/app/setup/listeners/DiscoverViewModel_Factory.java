/*
 * Provider-backed factory for DiscoverViewModel that keeps one Provider per constructor argument.
 * Each get() call builds a new DiscoverViewModel from fresh provider results, so whether instances
 * are shared is decided by the providers. create is a static alternative to the constructor.
 */
package app.setup.listeners;

import android.app.Application;

import app.databinding.library.AppExecutors;
import app.data.repository.DeviceRepository;
import remote.api.MainApi;

import g.b.d_2;

import javax.inject.Provider;

public final class DiscoverViewModel_Factory implements d_2 {
  public final Provider<Application> applicationProvider;

  public final Provider<DeviceRepository> repositoryProvider;

  /**
   * Supplies the AppExecutors argument despite its name. get passes the four values in the
   * constructor's parameter order.
   */
  public final Provider<AppExecutors> clientProvider;

  public final Provider<MainApi> bleClientProvider;

  public DiscoverViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> repositoryProvider, Provider<AppExecutors> clientProvider,
      Provider<MainApi> bleClientProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
    this.bleClientProvider = bleClientProvider;
  }

  @Override
  public DiscoverViewModel get() {
    return new DiscoverViewModel(applicationProvider.get(), repositoryProvider.get(), clientProvider.get(), bleClientProvider.get());
  }

  public static DiscoverViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DeviceRepository> repositoryProvider, Provider<AppExecutors> clientProvider,
      Provider<MainApi> bleClientProvider) {
    return new DiscoverViewModel_Factory(applicationProvider, repositoryProvider, clientProvider, bleClientProvider);
  }
}
