/*
 * Provider-style factory whose get builds a new SignUpViewModel on every call from the account
 * repository provider's current value; nothing is cached.
 */
package app.account.login;

import com.jalbebex.android.app.ui.account.SignUpViewModel;

import app.data.repository.AccountRepository;

import g.b.d_2;

import javax.inject.Provider;

public final class SignUpViewModelFactory implements d_2 {
    public final Provider<AccountRepository> repositoryProvider;

    public SignUpViewModelFactory(Provider<AccountRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static SignUpViewModelFactory create(Provider<AccountRepository> provider) {
        return new SignUpViewModelFactory(provider);
    }

    @Override
    public Object get() {
        return new SignUpViewModel(this.repositoryProvider.get());
    }
}
