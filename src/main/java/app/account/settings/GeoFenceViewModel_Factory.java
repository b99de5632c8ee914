/*
 * Creates a GeoFenceViewModel on each get() call, taking an AppPreferences and a
 * UserSettingsRepository from their providers at that moment, so every call builds a new view
 * model from whatever instances the providers return.
 */
package app.account.settings;

import app.data.repository.UserSettingsRepository;
import app.prefs.AppPreferences;

import g.b.d_2;

import javax.inject.Provider;

public final class GeoFenceViewModel_Factory implements d_2 {
  public final Provider<AppPreferences> preferencesProvider;

  public final Provider<UserSettingsRepository> repositoryProvider;

  public GeoFenceViewModel_Factory(Provider<AppPreferences> preferencesProvider,
      Provider<UserSettingsRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new GeoFenceViewModel(preferencesProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public static GeoFenceViewModel_Factory create(Provider<AppPreferences> preferencesProvider,
      Provider<UserSettingsRepository> repositoryProvider) {
    return new GeoFenceViewModel_Factory(preferencesProvider, repositoryProvider);
  }
}
