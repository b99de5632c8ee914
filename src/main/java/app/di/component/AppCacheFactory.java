/*
 * Dagger factory that builds an AnalyticsLogger on demand. Each get() takes the current
 * Application from its provider and passes it to the module's provideNetworkClient method. It
 * returns the result, or throws NullPointerException if that method gave back null.
 */
package app.di.component;

import android.app.Application;

import app.analytics.AnalyticsLogger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCacheFactory implements Factory {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public AppCacheFactory(AppModule module,
                           Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static AppCacheFactory create(AppModule module,
                                         Provider<Application> applicationProvider) {
        return new AppCacheFactory(module, applicationProvider);
    }

    @Override
    public Object get() {
        // The Application is fetched again on every get(), and this class keeps no instance
        // between calls.
        AnalyticsLogger analyticsLogger = module.provideNetworkClient(applicationProvider.get());
        Preconditions.checkNotNull(analyticsLogger, "Cannot return null from a non-@Nullable @Provides method");
        return analyticsLogger;
    }
}
