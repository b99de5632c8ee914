/*
 * Dagger factory that builds a TrustedDevicesViewModel from the account repository provider and
 * then fills its injected repository field.
 */
package app.account.settings;

import app.data.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedDevicesViewModelFactory implements Factory {
    public final Provider<AccountRepository> provider;

    public TrustedDevicesViewModelFactory(Provider<AccountRepository> provider) {
        this.provider = provider;
    }

    public static TrustedDevicesViewModelFactory create(Provider<AccountRepository> provider) {
        return new TrustedDevicesViewModelFactory(provider);
    }

    @Override
    public Object get() {
        TrustedDevicesViewModel trustedDevicesViewModel = new TrustedDevicesViewModel(this.provider.get());
        // The provider is called a second time here; the switchMap lambda reads this field at call
        // time, so this value is the one used for deletes.
        trustedDevicesViewModel.repository = this.provider.get();
        return trustedDevicesViewModel;
    }
}
