/*
 * Dagger factory that builds a ProfileRepository2 from five injected providers. The constructor
 * and the static create method only store the providers. Nothing is resolved until get() is
 * called, and each get() call asks every provider for a value and constructs a new repository.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.PlanStateDao;
import app.subscription.dao.ReservedDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRepositoryFactory implements Factory<ProfileRepository2> {
  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<PlanStateDao> daoProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<MainApi> apiProvider;

  public final Provider<ReservedDao> remoteSourceProvider;

  public DeviceRepositoryFactory(Provider<AppExecutors> appExecutorsProvider,
      Provider<PlanStateDao> daoProvider, Provider<Application> applicationProvider,
      Provider<MainApi> apiProvider, Provider<ReservedDao> remoteSourceProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.daoProvider = daoProvider;
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public ProfileRepository2 get() {
    // Provider values are passed in the order the ProfileRepository2 constructor declares its
    // parameters, so a change to that signature needs the same change here. Any scoping or reuse
    // of the returned values is decided by the providers, not by this factory.
    return new ProfileRepository2(appExecutorsProvider.get(), daoProvider.get(), applicationProvider.get(), apiProvider.get(), remoteSourceProvider.get());
  }

  public static DeviceRepositoryFactory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<PlanStateDao> daoProvider, Provider<Application> applicationProvider,
      Provider<MainApi> apiProvider, Provider<ReservedDao> remoteSourceProvider) {
    return new DeviceRepositoryFactory(appExecutorsProvider, daoProvider, applicationProvider, apiProvider, remoteSourceProvider);
  }
}
