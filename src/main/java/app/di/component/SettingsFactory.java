/*
 * Supplies FeedingWidgetHelper objects through AppModule2.provideFeedingWidgetHelper, feeding it
 * five dependencies pulled from providers: preferences, app settings, profile repository, the
 * FeedingWidget and its update scheduler. All six references are fixed at construction and never
 * reassigned; every get() asks each provider afresh, so whether instances are shared depends on
 * how those providers are scoped, not on this class.
 */
package app.di.component;

import app.data.repository.ProfileRepository2;
import app.feeding.widget.FeedingUpdateScheduler;
import app.feeding.widget.FeedingWidget;
import app.feeding.widget.FeedingWidgetHelper;
import app.prefs.AppPreferences;
import app.util.AppSettings;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<FeedingWidgetHelper> {
    public final AppModule2 module;
    /**
     * The five provider fields line up one-to-one, in declaration order, with the module method's
     * parameters.
     */
    public final Provider<AppPreferences> cacheProvider;
    public final Provider<AppSettings> appSettingsProvider;
    public final Provider<ProfileRepository2> profileRepositoryProvider;
    public final Provider<FeedingWidget> feedingWidgetProvider;
    public final Provider<FeedingUpdateScheduler> feedingUpdateSchedulerProvider;

    public SettingsFactory(
            AppModule2 module,
            Provider<AppPreferences> cacheProvider,
            Provider<AppSettings> appSettingsProvider,
            Provider<ProfileRepository2> profileRepositoryProvider,
            Provider<FeedingWidget> feedingWidgetProvider,
            Provider<FeedingUpdateScheduler> feedingUpdateSchedulerProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.feedingWidgetProvider = feedingWidgetProvider;
        this.feedingUpdateSchedulerProvider = feedingUpdateSchedulerProvider;
    }

    /**
     * Providers are called left to right; if one throws, the remaining ones and the module method
     * are skipped. A null from the module triggers NullPointerException with the message below
     * rather than leaking to callers.
     */
    @Override
    public FeedingWidgetHelper get() {
        return Preconditions.checkNotNull(module.provideFeedingWidgetHelper(
                cacheProvider.get(),
                appSettingsProvider.get(),
                profileRepositoryProvider.get(),
                feedingWidgetProvider.get(),
                feedingUpdateSchedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, taking the module and providers in the same order.
     */
    public static SettingsFactory create(
            AppModule2 module,
            Provider<AppPreferences> cacheProvider,
            Provider<AppSettings> appSettingsProvider,
            Provider<ProfileRepository2> profileRepositoryProvider,
            Provider<FeedingWidget> feedingWidgetProvider,
            Provider<FeedingUpdateScheduler> feedingUpdateSchedulerProvider) {
        return new SettingsFactory(
                module,
                cacheProvider,
                appSettingsProvider,
                profileRepositoryProvider,
                feedingWidgetProvider,
                feedingUpdateSchedulerProvider);
    }

}
