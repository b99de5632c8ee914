/*
 * A Dagger factory for SytalioViewModel. Each get call builds a new view model from the
 * Application and ImageRepository the providers supply at that moment. create only wraps the
 * constructor.
 */
package app.sytalio.dashboard;

import android.app.Application;

import app.data.repository.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SytalioViewModelFactory implements Factory<SytalioViewModel> {
    public final Provider<Application> applicationProvider;

    public final Provider<ImageRepository> repositoryProvider;

    public SytalioViewModelFactory(Provider<Application> applicationProvider, Provider<ImageRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SytalioViewModel get() {
        // Providers are read on every call, so nothing is cached between view models.
        return new SytalioViewModel(
                applicationProvider.get(),
                repositoryProvider.get());
    }

    public static SytalioViewModelFactory create(
            Provider<Application> applicationProvider,
            Provider<ImageRepository> repositoryProvider) {
        return new SytalioViewModelFactory(applicationProvider, repositoryProvider);
    }
}
