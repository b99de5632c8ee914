/*
 * Supplies a MainApi: each get() reads five providers, passes their values to
 * AppModule2.provideSessionService, hands the result to h_2.a and returns it.
 */
package app.di;

import android.app.Application;

import app.subscription.dao.SubscriptionDao;
import remote.api.MainApi;
import app.prefs2.SecurePreferences;

import com.google.gson.Gson;

import g.b.d_2;
import g.b.h_2;

import javax.inject.Provider;

public final class RepositoryProvider implements d_2 {
  public final AppModule2 module;

  public final Provider<Application> applicationProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<SecurePreferences> storeProvider;

  public final Provider<SubscriptionDao> cacheProvider;

  public final Provider<SessionHolder> syncProvider;

  public RepositoryProvider(AppModule2 module, Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider, Provider<SecurePreferences> storeProvider,
      Provider<SubscriptionDao> cacheProvider, Provider<SessionHolder> syncProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public Object get() {
    // Field names do not follow the types: storeProvider holds SecurePreferences, cacheProvider
    // holds SubscriptionDao and syncProvider holds SessionHolder. They are passed in that order
    // after the Application and Gson.
    MainApi provider = module.provideSessionService(applicationProvider.get(), gsonProvider.get(), storeProvider.get(), cacheProvider.get(), syncProvider.get());
    h_2.a(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
