/*
 * Builds LullabyViewModel instances from three javax.inject providers. Each call to get asks every
 * provider again and constructs a new view model from the results. The static create method is a
 * shorthand for the constructor.
 */
package app.audio.upload;

import android.app.Application;

import app.data.repository.MediaRepository;
import app.util.AppSettings;

import g.b.d_2;

@SuppressWarnings("unchecked")
public final class LullabyViewModelFactory implements d_2 {
    public final javax.inject.Provider<MediaRepository> repositoryProvider;

    public final javax.inject.Provider<Application> applicationProvider;

    public final javax.inject.Provider<AppSettings> configProvider;

    public LullabyViewModelFactory(
            javax.inject.Provider<MediaRepository> repositoryProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<AppSettings> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
    }

    @Override
    public LullabyViewModel get() {
        return new LullabyViewModel(
                repositoryProvider.get(), applicationProvider.get(), configProvider.get());
    }

    public static LullabyViewModelFactory create(
            javax.inject.Provider<MediaRepository> repositoryProvider,
            javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<AppSettings> configProvider) {
        return new LullabyViewModelFactory(
                repositoryProvider, applicationProvider, configProvider);
    }
}
