/*
 * Builds LoginViewModel instances from four injected providers: the account repository, the
 * application, the app preferences and the secure session store. Each get call pulls a value from
 * every provider and returns a new view model, so nothing is cached here; create is a static
 * shorthand for the constructor.
 */
package app.account.login;

import android.app.Application;

import app.data.repository.AccountRepository;
import app.prefs.AppPreferences;
import app.prefs2.SecurePreferences;

import g.b.d_2;

import javax.inject.Provider;

public final class LoginViewModelFactory implements d_2 {
  public final Provider<AccountRepository> repositoryProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppPreferences> preferencesProvider;

  public final Provider<SecurePreferences> sessionStoreProvider;

  public LoginViewModelFactory(Provider<AccountRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider,
      Provider<SecurePreferences> sessionStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Returns Object, so callers cast the result to LoginViewModel; the provider values are passed
   * in the order the LoginViewModel constructor takes them.
   */
  @Override
  public Object get() {
    return new LoginViewModel(repositoryProvider.get(), applicationProvider.get(), preferencesProvider.get(), sessionStoreProvider.get());
  }

  public static LoginViewModelFactory create(Provider<AccountRepository> repositoryProvider,
      Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider,
      Provider<SecurePreferences> sessionStoreProvider) {
    return new LoginViewModelFactory(repositoryProvider, applicationProvider, preferencesProvider, sessionStoreProvider);
  }
}
