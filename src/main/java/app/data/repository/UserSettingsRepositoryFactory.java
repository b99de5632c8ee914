/*
 * Builds a UserSettingsRepository from three Providers, calling get() on each of them every time
 * its own get() is called. create is a static shortcut for the constructor.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;

import g.b.Factory;

import javax.inject.Provider;

public final class UserSettingsRepositoryFactory implements Factory<UserSettingsRepository> {
  public final Provider<MainApi> apiServiceProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public UserSettingsRepositoryFactory(Provider<MainApi> apiServiceProvider,
      Provider<Application> applicationProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public UserSettingsRepository get() {
    // The arguments follow the UserSettingsRepository constructor order, api, application,
    // executors, which differs from the order in the other factories here, so reordering either
    // side would mismatch the types.
    return new UserSettingsRepository(apiServiceProvider.get(), applicationProvider.get(), appExecutorsProvider.get());
  }

  public static UserSettingsRepositoryFactory create(Provider<MainApi> apiServiceProvider,
      Provider<Application> applicationProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new UserSettingsRepositoryFactory(apiServiceProvider, applicationProvider, appExecutorsProvider);
  }
}
