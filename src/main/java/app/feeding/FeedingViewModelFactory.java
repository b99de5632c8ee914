/*
 * Builds FeedingViewModel instances for dependency injection, pulling the application and image
 * repository from their providers on every get call. Each call to get therefore creates a new view
 * model.
 */
package app.feeding;

import android.app.Application;

import app.data.repository.ImageRepository;

import g.b.Factory;

import javax.inject.Provider;

public final class FeedingViewModelFactory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<ImageRepository> repositoryProvider;

    public FeedingViewModelFactory(Provider<Application> applicationProvider, Provider<ImageRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Static shorthand that only wraps the constructor.
     */
    public static FeedingViewModelFactory create(Provider<Application> applicationProvider, Provider<ImageRepository> repositoryProvider) {
        return new FeedingViewModelFactory(applicationProvider, repositoryProvider);
    }

    @Override
    public Object get() {
        return new FeedingViewModel(applicationProvider.get(), repositoryProvider.get());
    }
}
