/*
 * Builds UserPlanRepository instances from five providers; neither the constructor nor the static
 * create method resolves any of them. get() asks all five providers on every call and passes the
 * results in constructor order. Each call therefore yields a new repository, though the
 * dependencies may be shared if the providers are scoped.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import app.subscription.dao.UserPlanDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.Factory;

import javax.inject.Provider;

import remote.api.MainApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserPlanRepositoryFactory implements Factory<UserPlanRepository> {
  public final Provider<MainApi> apiProvider;

  public final Provider<AppExecutors> appExecutorsProvider;

  public final Provider<HubbleDb> hubbleDbProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<UserPlanDao> planDaoProvider;

  public UserPlanRepositoryFactory(Provider<MainApi> apiProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider, Provider<UserPlanDao> planDaoProvider) {
    this.apiProvider = apiProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.hubbleDbProvider = hubbleDbProvider;
    this.applicationProvider = applicationProvider;
    this.planDaoProvider = planDaoProvider;
  }

  @Override
  public UserPlanRepository get() {
    // The order here is API, executors, database, Application, then the plan DAO, matching the
    // UserPlanRepository constructor. Each provider is called once per get().
    return new UserPlanRepository(apiProvider.get(), appExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(), planDaoProvider.get());
  }

  public static UserPlanRepositoryFactory create(Provider<MainApi> apiProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<HubbleDb> hubbleDbProvider,
      Provider<Application> applicationProvider, Provider<UserPlanDao> planDaoProvider) {
    return new UserPlanRepositoryFactory(apiProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider, planDaoProvider);
  }
}
