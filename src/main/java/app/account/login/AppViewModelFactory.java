/*
 * Builds ContactVerificationViewModel instances from injected providers for the account repository
 * and the application. Each get call pulls a value from both providers and returns a new view
 * model; create is a static shorthand for the constructor.
 */
package app.account.login;

import android.app.Application;

import app.data.repository.AccountRepository;
import g.b.d_2;

import javax.inject.Provider;

public final class AppViewModelFactory implements d_2 {
   public final Provider<AccountRepository> repositoryProvider;

   public final Provider<Application> applicationProvider;

  public AppViewModelFactory(Provider<AccountRepository> repositoryProvider,
                             Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The declared return type is Object, so callers cast the result to the view model type.
   */
  @Override
  public Object get() {
   return new ContactVerificationViewModel(repositoryProvider.get(), applicationProvider.get());
  }

  public static AppViewModelFactory create(Provider<AccountRepository> repositoryProvider,
                                           Provider<Application> applicationProvider) {
    return new AppViewModelFactory(repositoryProvider, applicationProvider);
  }

}
