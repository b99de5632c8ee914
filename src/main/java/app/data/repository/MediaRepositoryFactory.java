/*
 * Dagger factory that builds a MediaRepository from five stored providers. The constructor and
 * create only keep the providers. Each get() call asks all five for a value and builds a new
 * repository.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.MediaDetailDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRepositoryFactory implements Factory<MediaRepository> {
  public final Provider<MainApi> apiProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<HubbleDb> hubbleDbProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<MediaDetailDao> mediaDaoProvider;

  public MediaRepositoryFactory(Provider<MainApi> apiProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider, Provider<MediaDetailDao> mediaDaoProvider) {
    this.apiProvider = apiProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.hubbleDbProvider = hubbleDbProvider;
    this.applicationProvider = applicationProvider;
    this.mediaDaoProvider = mediaDaoProvider;
  }

  @Override
  public MediaRepository get() {
    // Arguments follow the MediaRepository constructor order (api, executors, database,
    // application, DAO), so that signature and this call must change together. Any sharing of the
    // returned instances is decided by the providers, not here.
    return new MediaRepository(apiProvider.get(), appExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(), mediaDaoProvider.get());
  }

  public static MediaRepositoryFactory create(Provider<MainApi> apiProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider, Provider<MediaDetailDao> mediaDaoProvider) {
    return new MediaRepositoryFactory(apiProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, mediaDaoProvider);
  }
}
