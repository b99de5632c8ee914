/*
 * Dagger factory that obtains AppPreferences from preferencesProvider, hands it to
 * AppModule.provideRepository, and returns the MotherProfile that comes back as a raw Object.
 */
package app.di.component;

import app.account.data.MotherProfile;
import app.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidedServiceFactory implements Factory {
  public final AppModule module;

  public final Provider<AppPreferences> preferencesProvider;

  public ProvidedServiceFactory(AppModule module,
      Provider<AppPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Called afresh on each get(); this factory holds no instance of its own.
    MotherProfile profile = module.provideRepository(preferencesProvider.get());
    // Null from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(
        profile, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidedServiceFactory create(AppModule module,
      Provider<AppPreferences> preferencesProvider) {
    return new ProvidedServiceFactory(module, preferencesProvider);
  }
}
