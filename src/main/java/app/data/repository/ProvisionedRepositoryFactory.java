/*
 * Dagger factory that builds an AccountRepository from six stored providers. The constructor and
 * create only keep the providers. Each get() call asks every provider for a value and constructs a
 * new AccountRepository, so the factory holds no repository instance of its own.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import remote.api.FileDownloadApi;
import remote.api.MainApi;
import app.subscription.dao.SubscriptionDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionedRepositoryFactory implements Factory<AccountRepository> {
  public final Provider<MainApi> apiProvider;

  public final Provider<FileDownloadApi> dataSourceProvider;

  public final Provider<SubscriptionDao> daoProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<HubbleDb> hubbleDbProvider;

  public final Provider<Application> applicationProvider;

  public ProvisionedRepositoryFactory(Provider<MainApi> apiProvider,
      Provider<FileDownloadApi> dataSourceProvider, Provider<SubscriptionDao> daoProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider) {
    this.apiProvider = apiProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.daoProvider = daoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.hubbleDbProvider = hubbleDbProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountRepository get() {
    // Values are passed in the AccountRepository constructor order: main api, FileDownloadApi,
    // SubscriptionDao, executors, database and application. The field named dataSourceProvider
    // supplies the FileDownloadApi, so keep that pairing when the constructor changes.
    return new AccountRepository(apiProvider.get(), dataSourceProvider.get(), daoProvider.get(), appExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get());
  }

  public static ProvisionedRepositoryFactory create(Provider<MainApi> apiProvider,
      Provider<FileDownloadApi> dataSourceProvider, Provider<SubscriptionDao> daoProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider) {
    return new ProvisionedRepositoryFactory(apiProvider, dataSourceProvider, daoProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider);
  }
}
