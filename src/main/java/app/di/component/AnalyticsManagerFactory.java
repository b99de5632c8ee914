/*
 * Dagger factory that hands the AppPreferences from clientProvider to
 * AppModule2.provideAppDataManager and returns the resulting AppDataManager as a raw Object.
 */
package app.di.component;

import app.data.AppDataManager;
import app.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsManagerFactory implements Factory {
  public final AppModule2 module;

  public final Provider<AppPreferences> clientProvider;

  public AnalyticsManagerFactory(AppModule2 module,
      Provider<AppPreferences> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached: every get() queries clientProvider and calls the module again.
    AppDataManager manager = module.provideAppDataManager(clientProvider.get());
    // A null result throws NullPointerException carrying this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        manager, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsManagerFactory create(AppModule2 module,
      Provider<AppPreferences> clientProvider) {
    return new AnalyticsManagerFactory(module, clientProvider);
  }
}
