/*
 * Supplies an ApiMarker: each get() reads six providers, including a MainApi, passes their values
 * to AppModule2.provideUploadService, hands the result to h_2.a and returns it.
 */
package app.di;

import android.app.Application;

import app.subscription.dao.SubscriptionDao;
import remote.api.ApiMarker;
import remote.api.MainApi;
import app.prefs2.SecurePreferences;

import com.google.gson.Gson;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class ViewModelRepositoryProvider implements d_2 {
  public final AppModule2 module;

  public final Provider<Gson> gsonProvider;

  public final Provider<SecurePreferences> storeProvider;

  public final Provider<SubscriptionDao> cacheProvider;

  public final Provider<SessionHolder> syncProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Although named for config, this provider supplies a MainApi, the type RepositoryProvider
   * produces, and it is passed last to provideUploadService.
   */
  public final Provider<MainApi> configProvider;

  public ViewModelRepositoryProvider(AppModule2 module, Provider<Gson> gsonProvider,
      Provider<SecurePreferences> storeProvider, Provider<SubscriptionDao> cacheProvider,
      Provider<SessionHolder> syncProvider, Provider<Application> applicationProvider,
      Provider<MainApi> configProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.syncProvider = syncProvider;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // The order is Gson, SecurePreferences, SubscriptionDao, SessionHolder, Application, MainApi,
    // whereas RepositoryProvider puts the Application first.
    ApiMarker provider = module.provideUploadService(gsonProvider.get(), storeProvider.get(), cacheProvider.get(), syncProvider.get(), applicationProvider.get(), configProvider.get());
    h_2.a(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
