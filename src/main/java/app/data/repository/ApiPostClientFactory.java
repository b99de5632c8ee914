/*
 * Builds ApiPostClient instances from three providers and resolves no dependency until get() is
 * called. The static create method does the same as the constructor.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;

import g.b.Factory;

import javax.inject.Provider;

import remote.api.MainApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiPostClientFactory implements Factory<ApiPostClient> {
  public final Provider<MainApi> apiProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppExecutors> prefsProvider;

  public ApiPostClientFactory(Provider<MainApi> apiProvider,
      Provider<Application> applicationProvider, Provider<AppExecutors> prefsProvider) {
    this.apiProvider = apiProvider;
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ApiPostClient get() {
    // Each get() asks every provider again and builds a new client. The arguments follow the
    // ApiPostClient constructor's order, and prefsProvider is the one that supplies the
    // AppExecutors.
    return new ApiPostClient(apiProvider.get(), applicationProvider.get(), prefsProvider.get());
  }

  public static ApiPostClientFactory create(Provider<MainApi> apiProvider,
      Provider<Application> applicationProvider, Provider<AppExecutors> prefsProvider) {
    return new ApiPostClientFactory(apiProvider, applicationProvider, prefsProvider);
  }
}
