/*
 * Dagger factory that builds a GrowthViewModel from an application and an image repository taken
 * from its two providers. Each get call asks both providers again and returns a new view model, so
 * nothing is cached here.
 */
package app.norlera.growth;

import android.app.Application;

import app.data.repository.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowthViewModelFactory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<ImageRepository> imageRepositoryProvider;

    public GrowthViewModelFactory(Provider<Application> applicationProvider, Provider<ImageRepository> imageRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.imageRepositoryProvider = imageRepositoryProvider;
    }

    /**
     * Static entry point that only calls the constructor.
     */
    public static GrowthViewModelFactory create(Provider<Application> applicationProvider, Provider<ImageRepository> imageRepositoryProvider) {
        return new GrowthViewModelFactory(applicationProvider, imageRepositoryProvider);
    }

    @Override
    public Object get() {
        return new GrowthViewModel(applicationProvider.get(), imageRepositoryProvider.get());
    }
}
