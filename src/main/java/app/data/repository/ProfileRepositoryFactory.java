/*
 * Builds ProfileRepository instances from five providers and resolves none of them until get() is
 * called. The static create method does the same as the constructor. Each get() asks every
 * provider again, so whether the dependencies are shared depends on how each provider is scoped.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import app.prefs.AppPreferences;
import app.subscription.dao.PlanStateDao;

import g.b.Factory;

import javax.inject.Provider;

import remote.api.MainApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRepositoryFactory implements Factory<ProfileRepository> {
  public final Provider<Application> applicationProvider;

  public final Provider<MainApi> apiProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<AppPreferences> prefsProvider;

  public final Provider<PlanStateDao> profileDaoProvider;

  public ProfileRepositoryFactory(Provider<Application> applicationProvider,
      Provider<MainApi> apiProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferences> prefsProvider, Provider<PlanStateDao> profileDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.prefsProvider = prefsProvider;
    this.profileDaoProvider = profileDaoProvider;
  }

  @Override
  public ProfileRepository get() {
    // The arguments must follow the ProfileRepository constructor's order: application, API,
    // executors, preferences, then the profile DAO. If two of them were swapped, the code would
    // stop compiling or would pass the wrong dependency.
    return new ProfileRepository(applicationProvider.get(), apiProvider.get(), appExecutorsProvider.get(), prefsProvider.get(), profileDaoProvider.get());
  }

  public static ProfileRepositoryFactory create(Provider<Application> applicationProvider,
      Provider<MainApi> apiProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<AppPreferences> prefsProvider, Provider<PlanStateDao> profileDaoProvider) {
    return new ProfileRepositoryFactory(applicationProvider, apiProvider, appExecutorsProvider, prefsProvider, profileDaoProvider);
  }
}
