/*
 * Builds a DeviceRepository, not a session repository, from five Providers, calling get() on each
 * of them every time its own get() is called. It keeps nothing beyond the providers, so whether
 * instances are shared depends on them.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.ReservedDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.Factory;

import javax.inject.Provider;

/**
 * The interface is written fully qualified even though Factory is imported; both name the same
 * type.
 */
public final class SessionRepositoryFactory implements g.b.Factory<DeviceRepository> {
  public final Provider<MainApi> apiServiceProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<HubbleDb> hubbleDbProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Supplies the ReservedDao that fills the last DeviceRepository constructor argument.
   */
  public final Provider<ReservedDao> reservedDaoProvider;

  public SessionRepositoryFactory(Provider<MainApi> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider, Provider<ReservedDao> reservedDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.hubbleDbProvider = hubbleDbProvider;
    this.applicationProvider = applicationProvider;
    this.reservedDaoProvider = reservedDaoProvider;
  }

  @Override
  public DeviceRepository get() {
    // Argument order must match the DeviceRepository constructor: api, executors, database,
    // application, then the ReservedDao.
    return new DeviceRepository(apiServiceProvider.get(), appExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(), reservedDaoProvider.get());
  }

  public static SessionRepositoryFactory create(Provider<MainApi> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider, Provider<ReservedDao> reservedDaoProvider) {
    return new SessionRepositoryFactory(apiServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, reservedDaoProvider);
  }
}
