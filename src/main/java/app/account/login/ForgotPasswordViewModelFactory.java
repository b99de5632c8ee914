/*
 * Injection factory that builds a new ForgotPasswordViewModel on every get call, asking the
 * provider for an AccountRepository each time. create is a static shorthand for the constructor.
 */
package app.account.login;

import app.data.repository.AccountRepository;

import g.b.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {
    public final Provider<AccountRepository> repositoryProvider;

    public ForgotPasswordViewModelFactory(Provider<AccountRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ForgotPasswordViewModel get() {
        return new ForgotPasswordViewModel(repositoryProvider.get());
    }

    public static ForgotPasswordViewModelFactory create(
            javax.inject.Provider<AccountRepository> repositoryProvider) {
        return new ForgotPasswordViewModelFactory(repositoryProvider);
    }
}
