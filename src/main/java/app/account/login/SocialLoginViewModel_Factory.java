/*
 * Injection factory for SocialLoginViewModel. get builds a new instance from the repository,
 * application and preferences providers, in the constructor's argument order. create is a static
 * shorthand for the constructor.
 */
package app.account.login;

import android.app.Application;

import app.data.repository.AccountRepository;
import app.prefs.AppPreferences;

import g.b.Factory;

import javax.inject.Provider;

public final class SocialLoginViewModel_Factory
        implements Factory<SocialLoginViewModel> {

    public final Provider<AccountRepository> repositoryProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<AppPreferences> prefsProvider;

    public SocialLoginViewModel_Factory(Provider<AccountRepository> repositoryProvider,
                                        Provider<Application> applicationProvider, Provider<AppPreferences> prefsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * The providers are queried on each call, so two view models share a dependency only if its
     * provider returns the same object.
     */
    @Override
    public SocialLoginViewModel get() {
        return new SocialLoginViewModel(repositoryProvider.get(), applicationProvider.get(),
                prefsProvider.get());
    }

    public static SocialLoginViewModel_Factory create(
            Provider<AccountRepository> repositoryProvider,
            Provider<Application> applicationProvider, Provider<AppPreferences> prefsProvider) {
        return new SocialLoginViewModel_Factory(repositoryProvider, applicationProvider,
                prefsProvider);
    }
}
