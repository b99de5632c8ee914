/*
 * Dagger factory that builds a fresh PlanViewModel on each get by pulling the repository and the
 * application from their providers.
 */
package app.account.settings;

import android.app.Application;

import app.data.repository.UserPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanViewModelFactory2 implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<UserPlanRepository> planRepositoryProvider;

    /**
     * Takes the repository provider first and the application provider second, the reverse of the
     * field order.
     */
    public PlanViewModelFactory2(Provider<UserPlanRepository> provider, Provider<Application> applicationProvider) {
        this.planRepositoryProvider = provider;
        this.applicationProvider = applicationProvider;
    }

    public static PlanViewModelFactory2 create(Provider<UserPlanRepository> provider, Provider<Application> applicationProvider) {
        return new PlanViewModelFactory2(provider, applicationProvider);
    }

    @Override
    public Object get() {
        // Providers are queried on every get, so any scoping comes from them, not from here.
        return new PlanViewModel(this.planRepositoryProvider.get(), this.applicationProvider.get());
    }
}
