/*
 * Supplies ProfileEditViewModel instances, building a new one on each get call with the account
 * repository resolved from the provider at that moment.
 */
package app.account.settings;

import app.data.repository.AccountRepository;

import g.b.d_2;

import javax.inject.Provider;

public final class ProfileEditViewModelFactory implements d_2 {
  public final Provider<AccountRepository> accountRepositoryProvider;

  public ProfileEditViewModelFactory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Static helper equivalent to calling the constructor.
   */
  public static ProfileEditViewModelFactory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ProfileEditViewModelFactory(accountRepositoryProvider);
  }

  @Override
  public Object get() {
    return new ProfileEditViewModel(accountRepositoryProvider.get());
  }
}
