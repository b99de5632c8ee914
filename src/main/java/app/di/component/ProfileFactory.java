/*
 * Supplies SleepWidgetHelper objects: each get() pulls an AppPreferences, a FeedingWidgetHelper
 * and a DeviceRepository from its three providers and passes them, in that order, to
 * AppModule2.provideSleepWidgetHelper. The constructor and create() only store references, so
 * nothing upstream is resolved until get() runs.
 */
package app.di.component;

import app.data.repository.DeviceRepository;
import app.feeding.widget.FeedingWidgetHelper;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.prefs.AppPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory<SleepWidgetHelper> {
    public final AppModule2 module;
    public final Provider<AppPreferences> cacheProvider;
    public final Provider<FeedingWidgetHelper> feedingWidgetHelperProvider;
    public final Provider<DeviceRepository> deviceRepositoryProvider;

    public ProfileFactory(AppModule2 module, Provider<AppPreferences> cacheProvider,
                          Provider<FeedingWidgetHelper> feedingWidgetHelperProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.feedingWidgetHelperProvider = feedingWidgetHelperProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    /**
     * Arguments are evaluated left to right, so if any provider throws, later providers and the
     * module method are not reached; a null result throws NullPointerException.
     */
    @Override
    public SleepWidgetHelper get() {
        return Preconditions.checkNotNull(module.provideSleepWidgetHelper(
                cacheProvider.get(), feedingWidgetHelperProvider.get(), deviceRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static ProfileFactory create(
            AppModule2 module, Provider<AppPreferences> cacheProvider, Provider<FeedingWidgetHelper> feedingWidgetHelperProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
        return new ProfileFactory(module, cacheProvider, feedingWidgetHelperProvider, deviceRepositoryProvider);
    }

}
