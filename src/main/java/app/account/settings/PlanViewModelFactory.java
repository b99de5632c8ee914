/*
 * Creates a new AccountChangeViewModel from the provider's AccountRepository on every get call; no
 * instance is cached.
 */
package app.account.settings;

import app.data.repository.AccountRepository;

import g.b.d_2;

import javax.inject.Provider;

public final class PlanViewModelFactory implements d_2 {
    public final Provider<AccountRepository> accountRepositoryProvider;

    public PlanViewModelFactory(Provider<AccountRepository> accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static PlanViewModelFactory create(Provider<AccountRepository> accountRepositoryProvider){
        return new PlanViewModelFactory(accountRepositoryProvider);
    }

    @Override
    public Object get() {
        // Provider.get runs on each call, so each view model receives whatever repository the
        // provider supplies at that moment.
        return new AccountChangeViewModel(accountRepositoryProvider.get());
    }
}
