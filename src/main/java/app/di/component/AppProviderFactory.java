/*
 * Factory that produces a MediaStorage. Each get() resolves the Application and AppSettings
 * providers, passes both to AppModule's provideContextHelper, and returns the result after a null
 * check.
 */
package app.di.component;

import android.app.Application;

import app.util.AppSettings;

import javax.inject.Provider;

import app.util.MediaStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppProviderFactory implements Factory {
    public final AppModule module;
    public final Provider<Application> applicationProvider;
    /**
     * The providers are stored without being resolved and are only asked for values inside get(),
     * so creating this factory builds no dependency.
     */
    public final Provider<AppSettings> appSettingsProvider;


    public AppProviderFactory(AppModule module,
                              Provider<Application> applicationProvider,
                              Provider<AppSettings> appSettingsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static AppProviderFactory create(AppModule module,
                                            Provider<Application> applicationProvider,
                                            Provider<AppSettings> appSettingsProvider) {
        return new AppProviderFactory(module, applicationProvider, appSettingsProvider);
    }

    @Override
    public Object get() {
        MediaStorage mediaStorage = module.provideContextHelper(applicationProvider.get(), appSettingsProvider.get());
        // A null from the module throws NullPointerException here instead of reaching an injection
        // site.
        Preconditions.checkNotNull(mediaStorage, "Cannot return null from a non-@Nullable @Provides method");
        return mediaStorage;
    }
}
