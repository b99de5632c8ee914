/*
 * Supplies SessionHelper objects by reading an AppPreferences from its provider and handing it to
 * AppModule2.provideSessionHelper on every get().
 */
package app.di.component;

import app.prefs.AppPreferences;
import app.norlera.profile.SessionHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheManagerFactory implements Factory<SessionHelper> {
    public final AppModule2 module;
    public final Provider<AppPreferences> cacheProvider;

    public CacheManagerFactory(AppModule2 module, Provider<AppPreferences> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Providers are read lazily at each call, not in the constructor; a null from the module
     * method becomes a NullPointerException carrying the message below.
     */
    @Override
    public SessionHelper get() {
        return Preconditions.checkNotNull(module.provideSessionHelper(
                cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CacheManagerFactory create(
            AppModule2 module, Provider<AppPreferences> cacheProvider) {
        return new CacheManagerFactory(module, cacheProvider);
    }

}
