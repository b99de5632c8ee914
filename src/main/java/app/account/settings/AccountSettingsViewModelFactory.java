/*
 * Builds AccountSettingsViewModel instances from three injected providers. Each get call resolves
 * every provider again, so each call yields a new view model with whatever repositories the
 * providers supply at that time.
 */
package app.account.settings;

import app.data.repository.AccountRepository;
import app.data.repository.DeviceRepository;
import app.data.repository.ProfileRepository;

import g.b.d_2;

import javax.inject.Provider;

public final class AccountSettingsViewModelFactory implements d_2 {
    public final Provider<AccountRepository> accountRepositoryProvider;

    public final Provider<DeviceRepository> sessionManagerProvider;

    public final Provider<ProfileRepository> profileRepositoryProvider;

    public AccountSettingsViewModelFactory(Provider<AccountRepository> accountRepositoryProvider,
                                           Provider<DeviceRepository> sessionManagerProvider,
                                           Provider<ProfileRepository> profileRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Static helper equivalent to calling the constructor.
     */
    public static AccountSettingsViewModelFactory create(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<DeviceRepository> sessionManagerProvider,
            Provider<ProfileRepository> profileRepositoryProvider) {
        return new AccountSettingsViewModelFactory(accountRepositoryProvider, sessionManagerProvider, profileRepositoryProvider);
    }

    @Override
    public Object get() {
        // Provider order must match the view model constructor: account repository, then device
        // repository, then profile repository.
        return new AccountSettingsViewModel(accountRepositoryProvider.get(), sessionManagerProvider.get(), profileRepositoryProvider.get());
    }
}
