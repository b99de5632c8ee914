/*
 * Connects MeasurementRepository2 to dependency injection. The constructor and the static create
 * method only store the providers, and get() turns them into a new repository each time. One of
 * the repository's inputs is another repository, MeasurementRepository, passed in alongside the
 * API, billing DAO, executors, database and Application.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import app.subscription.dao.BillingDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.Factory;

import javax.inject.Provider;

import remote.api.MainApi;

/**
 * Builds a MeasurementRepository2 from six providers; nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryFactory implements Factory<MeasurementRepository2> {
  public final Provider<MainApi> apiProvider;

  public final Provider<BillingDao> dataSourceProvider;

  // Despite its name, this provider yields the AppExecutors, which is passed third to the
  // repository.
  public final Provider<AppExecutors> prefsProvider;

  public final Provider<HubbleDb> hubbleDbProvider;

  public final Provider<Application> applicationProvider;

  // Yields a MeasurementRepository, which is passed last. Building a MeasurementRepository2
  // therefore also asks this provider for that repository on every get().
  public final Provider<MeasurementRepository> sessionProvider;

  public RepositoryFactory(Provider<MainApi> apiProvider,
      Provider<BillingDao> dataSourceProvider, Provider<AppExecutors> prefsProvider,
      Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider,
      Provider<MeasurementRepository> sessionProvider) {
    this.apiProvider = apiProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.prefsProvider = prefsProvider;
    this.hubbleDbProvider = hubbleDbProvider;
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MeasurementRepository2 get() {
    // Every provider is asked again on each get(), and the arguments must stay in the order the
    // MeasurementRepository2 constructor declares them.
    return new MeasurementRepository2(apiProvider.get(), dataSourceProvider.get(), prefsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(), sessionProvider.get());
  }

  public static RepositoryFactory create(Provider<MainApi> apiProvider,
      Provider<BillingDao> dataSourceProvider, Provider<AppExecutors> prefsProvider,
      Provider<HubbleDb> hubbleDbProvider, Provider<Application> applicationProvider,
      Provider<MeasurementRepository> sessionProvider) {
    return new RepositoryFactory(apiProvider, dataSourceProvider, prefsProvider, hubbleDbProvider, applicationProvider, sessionProvider);
  }
}
