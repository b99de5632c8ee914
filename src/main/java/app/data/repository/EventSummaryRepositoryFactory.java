/*
 * Builds a new EventSummaryRepository on each get() call from five injected providers, and
 * resolves each one only at that moment. create is a static route to the constructor and resolves
 * nothing.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.DailySummaryDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.Factory;

import javax.inject.Provider;

public final class EventSummaryRepositoryFactory implements Factory {
  /**
   * Each provider is kept unresolved until get() asks it for a value.
   */
  public final Provider<MainApi> dataSourceProvider;

  public final Provider<AppExecutors> executorProvider;

  public final Provider<HubbleDb> databaseProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<DailySummaryDao> daoProvider;

  public EventSummaryRepositoryFactory(Provider<MainApi> dataSourceProvider,
      Provider<AppExecutors> executorProvider, Provider<HubbleDb> databaseProvider,
      Provider<Application> applicationProvider, Provider<DailySummaryDao> daoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.executorProvider = executorProvider;
    this.databaseProvider = databaseProvider;
    this.applicationProvider = applicationProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public Object get() {
    // The arguments follow the repository constructor's order: API, executors, database,
    // application, then the DAO.
    return new EventSummaryRepository(dataSourceProvider.get(), executorProvider.get(), databaseProvider.get(), applicationProvider.get(), daoProvider.get() );
  }

  public static EventSummaryRepositoryFactory create(Provider<MainApi> dataSourceProvider,
      Provider<AppExecutors> executorProvider, Provider<HubbleDb> databaseProvider,
      Provider<Application> applicationProvider, Provider<DailySummaryDao> daoProvider) {
    return new EventSummaryRepositoryFactory(dataSourceProvider, executorProvider, databaseProvider, applicationProvider, daoProvider);
  }
}
