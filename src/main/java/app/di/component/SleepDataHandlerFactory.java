/*
 * Supplies SleepDataHandler objects by passing an AppPreferences and a ProfileRepository2, fetched
 * from two providers at each get(), to AppModule2.provideSleepDataHandler.
 */
package app.di.component;

import app.data.repository.ProfileRepository2;
import app.prefs.AppPreferences;
import app.sleep.history.SleepDataHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SleepDataHandlerFactory implements Factory<SleepDataHandler> {
    public final AppModule2 module;
    public final Provider<AppPreferences> cacheProvider;
    /**
     * Provides the ProfileRepository2 that becomes the module method's second argument.
     */
    public final Provider<ProfileRepository2> settingsProvider;

    public SleepDataHandlerFactory(AppModule2 module, Provider<AppPreferences> cacheProvider, Provider<ProfileRepository2> settingsProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * The preferences provider is read first, then the repository; a null handler from the module
     * throws NullPointerException with the message below.
     */
    @Override
    public SleepDataHandler get() {
        return Preconditions.checkNotNull(module.provideSleepDataHandler(
                cacheProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor.
     */
    public static SleepDataHandlerFactory create(
            AppModule2 module, Provider<AppPreferences> cacheProvider, Provider<ProfileRepository2> settingsProvider) {
        return new SleepDataHandlerFactory(module, cacheProvider, settingsProvider);
    }

}
