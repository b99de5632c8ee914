/*
 * Provider-style factory. Each call to get builds a new ContactVerificationViewModel2 from the
 * current values of three injected providers: account repository, application and preferences.
 */
package app.account.login;

import android.app.Application;

import app.data.repository.AccountRepository;
import app.prefs.AppPreferences;

import g.b.d_2;

import javax.inject.Provider;

public final class AppRepositoryFactory implements d_2 {
    public final Provider<AccountRepository> repositoryProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppPreferences> sessionProvider;

    public AppRepositoryFactory(Provider<AccountRepository> provider, Provider<Application> provider2, Provider<AppPreferences> provider3) {
        this.repositoryProvider = provider;
        this.applicationProvider = provider2;
        this.sessionProvider = provider3;
    }

    public static AppRepositoryFactory create(Provider<AccountRepository> provider, Provider<Application> provider2, Provider<AppPreferences> provider3) {
        return new AppRepositoryFactory(provider, provider2, provider3);
    }

    @Override
    public Object get() {
        // Reads all three providers on every call and returns a fresh instance; nothing is cached
        // between calls.
        return new ContactVerificationViewModel2(this.repositoryProvider.get(), this.applicationProvider.get(), this.sessionProvider.get());
    }
}
