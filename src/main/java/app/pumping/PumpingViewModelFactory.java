/*
 * Dagger factory that constructs a new PumpingViewModel on every get call, taking the Application
 * from the stored provider at that moment.
 */
package app.pumping;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PumpingViewModelFactory implements Factory {
    public final Provider<Application> applicationProvider;

    public PumpingViewModelFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static PumpingViewModelFactory create(Provider<Application> applicationProvider) {
        return new PumpingViewModelFactory(applicationProvider);
    }

    @Override
    public Object get() {
        // Nothing is cached, so each call also creates a new tracker.
        return new PumpingViewModel(applicationProvider.get());
    }
}
