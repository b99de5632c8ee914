/*
 * Injection factory of type Factory<EmailVerificationViewModel>. Each get call builds a new
 * EmailVerificationViewModel, pulling an AccountRepository, an Application and an AppPreferences
 * from the three providers. create is a static shorthand for the constructor.
 */
package app.account.login;

import android.app.Application;

import app.data.repository.AccountRepository;
import app.prefs.AppPreferences;

import g.b.Factory;

import javax.inject.Provider;

public final class SocialLoginViewModelFactory implements Factory<EmailVerificationViewModel> {
    public final Provider<AccountRepository> repositoryProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<AppPreferences> prefsProvider;

    public SocialLoginViewModelFactory(Provider<AccountRepository> repositoryProvider,
                                       Provider<Application> applicationProvider, Provider<AppPreferences> prefsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Each call asks every provider again, so whether instances are shared depends on how each
     * provider is scoped.
     */
    @Override
    public EmailVerificationViewModel get() {
        return new EmailVerificationViewModel(repositoryProvider.get(), applicationProvider.get(),
                prefsProvider.get());
    }

    public static SocialLoginViewModelFactory create(
            Provider<AccountRepository> repositoryProvider,
            Provider<Application> applicationProvider, Provider<AppPreferences> prefsProvider) {
        return new SocialLoginViewModelFactory(repositoryProvider, applicationProvider,
                prefsProvider);
    }
}
