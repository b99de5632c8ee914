/*
 * Factory that builds a PrenatalNotificationCanceller from three inputs. Each get() resolves the
 * Application, RemoteSettings and UserPreferences providers and passes them in that order to
 * AppModule2.providePrenatalNotificationCanceller. A null result is rejected. The static create
 * method and the constructor only store the module and providers without resolving any of them, so
 * no dependency is built until get() runs.
 */
package app.di.component;

import android.app.Application;

import app.prefs.UserPreferences;
import app.util.RemoteSettings;
import app.notifications.PrenatalNotificationCanceller;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppCacheProviderFactory implements Factory {
    public final AppModule2 module;
    public final Provider<Application> applicationProvider;
    public final Provider<RemoteSettings> remoteSettingsProvider;
    public final Provider<UserPreferences> userPreferencesProvider;

    public AppCacheProviderFactory(AppModule2 module,
                                   Provider<Application> applicationProvider,
                                   Provider<RemoteSettings> remoteSettingsProvider,
                                   Provider<UserPreferences> userPreferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.remoteSettingsProvider = remoteSettingsProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    public static AppCacheProviderFactory create(AppModule2 module,
                                                 Provider<Application> applicationProvider,
                                                 Provider<RemoteSettings> remoteSettingsProvider,
                                                 Provider<UserPreferences> userPreferencesProvider) {
        return new AppCacheProviderFactory(module, applicationProvider,
                remoteSettingsProvider, userPreferencesProvider);
    }

    @Override
    public Object get() {
        // The argument order has to match the module method's parameters: application, remote
        // settings, then user preferences. The module then gives the canceller the application's
        // context rather than the Application object.
        PrenatalNotificationCanceller canceller = module.providePrenatalNotificationCanceller(applicationProvider.get(),
                remoteSettingsProvider.get(), userPreferencesProvider.get());
        // A null result throws NullPointerException with this message instead of reaching an
        // injection site.
        Preconditions.checkNotNull(canceller, "Cannot return null from a non-@Nullable @Provides method");
        return canceller;
    }
}
