/*
 * Builds an EventRepository from five Providers, calling get() on each of them every time its own
 * get() is called. Nothing is held beyond the providers, so whether instances are shared depends
 * on them. create is a static shortcut for the constructor.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.DndSessionQueryDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.Factory;

import javax.inject.Provider;

public final class EventRepositoryFactory implements Factory<EventRepository> {
  public final Provider<MainApi> apiServiceProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<HubbleDb> hubbleDbProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<DndSessionQueryDao> dndSessionQueryDaoProvider;

  public EventRepositoryFactory(Provider<MainApi> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider,
      Provider<DndSessionQueryDao> dndSessionQueryDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.hubbleDbProvider = hubbleDbProvider;
    this.applicationProvider = applicationProvider;
    this.dndSessionQueryDaoProvider = dndSessionQueryDaoProvider;
  }

  @Override
  public EventRepository get() {
    // The arguments follow the EventRepository constructor order. The DndSessionQueryDao that
    // arrives here is later cast to EventDao inside the repository, so this provider must supply
    // an EventDao.
    return new EventRepository(apiServiceProvider.get(), appExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(), dndSessionQueryDaoProvider.get());
  }

  public static EventRepositoryFactory create(Provider<MainApi> apiServiceProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider,
      Provider<DndSessionQueryDao> dndSessionQueryDaoProvider) {
    return new EventRepositoryFactory(apiServiceProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, dndSessionQueryDaoProvider);
  }
}
