/*
 * Builds a DndRepository from five Providers, calling get() on each of them every time its own
 * get() is called. Nothing is cached here, so whether instances are shared depends on the
 * providers. create is a static shortcut for the constructor.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.SpareDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.Factory;

import javax.inject.Provider;

public final class DndRepositoryFactory implements Factory<DndRepository> {
  public final Provider<MainApi> apiServiceProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<HubbleDb> hubbleDbProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<SpareDao> spareDaoProvider;

  public DndRepositoryFactory(Provider<MainApi> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider, Provider<SpareDao> spareDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.hubbleDbProvider = hubbleDbProvider;
    this.applicationProvider = applicationProvider;
    this.spareDaoProvider = spareDaoProvider;
  }

  @Override
  public DndRepository get() {
    // The provider values are passed in the order of the DndRepository constructor: api,
    // executors, database, application, dao. hubbleDbProvider is still read even though the
    // repository's constructor does not keep that value.
    return new DndRepository(apiServiceProvider.get(), appExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(), spareDaoProvider.get());
  }

  public static DndRepositoryFactory create(Provider<MainApi> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider, Provider<SpareDao> spareDaoProvider) {
    return new DndRepositoryFactory(apiServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, spareDaoProvider);
  }
}
