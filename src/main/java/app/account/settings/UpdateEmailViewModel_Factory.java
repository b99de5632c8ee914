/*
 * Builds a new UpdateEmailViewModel on each get() call, taking an AccountRepository from its
 * provider at that moment.
 */
package app.account.settings;

import app.data.repository.AccountRepository;

import g.b.d_2;

import javax.inject.Provider;

public final class UpdateEmailViewModel_Factory implements d_2 {
  public final Provider<AccountRepository> repositoryProvider;

  public UpdateEmailViewModel_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new UpdateEmailViewModel(repositoryProvider.get());
  }

  public static UpdateEmailViewModel_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    // No repository is resolved until get() runs.
    return new UpdateEmailViewModel_Factory(repositoryProvider);
  }
}
