/*
 * Fills the dependency fields of an FFMpegPlaybackActivity through Dagger's MembersInjector
 * contract. The constructor, or the static create factory that passes its arguments straight
 * through in the same order, only stores sixteen providers and fetches nothing. Each call to
 * injectMembers asks every one of those providers for a value and writes it into the given
 * activity. Four of the fields are written through public static inject methods, which other code
 * can also call to set just that one field.
 */
package com.media.ffmpeg;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.feeding.widget.FeedingWidgetHelper;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.analytics.AnalyticsLogger;
import app.prefs.UserPreferences;
import app.util.MediaStorage;
import app.util.CrashLogger;
import app.prefs2.SecurePreferences;
import b.h.c.q.a;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.util.AppSettings;
import app.util.RemoteSettings;
import app.databinding.library.AppExecutors;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FFMpegPlaybackActivity_MembersInjector implements MembersInjector<FFMpegPlaybackActivity> {
    /**
     * Each provider is kept for the injector's whole life and queried again on every injectMembers
     * call, so one injector can fill any number of activity instances.
     */
    public final Provider<AppExecutors> appExecutorsProvider;
    public final Provider<AppPreferences> mAppSharedPrefUtilProvider;
    public final Provider<BackupPreferences> mBackupSharedPrefUtilProvider;
    public final Provider<a> mFireBasePerformanceProvider;
    public final Provider<MediaStorage> mFileUtilsProvider;
    public final Provider<RemoteSettings> mHubbleRemoteConfigUtilProvider;
    public final Provider<CrashLogger> mHubbleCrashlyticsProvider;
    public final Provider<SecurePreferences> mPersistentSharedPrefUtilProvider;
    /**
     * This provider feeds two activity fields, userProperty and mUserProperty, with a separate
     * get() call for each.
     */
    public final Provider<AppSettings> mUserPropertyAndUserPropertyProvider;
    /**
     * This provider feeds both viewModelFactory and mViewModelFactory; whether they end up holding
     * the same factory depends on how it is bound, since each get() may return a new object.
     */
    public final Provider<ViewModelProvider.Factory> mViewModelFactoryAndViewModelFactoryProvider;
    public final Provider<SleepWidgetHelper> sleepWidgetUtilProvider;
    public final Provider<NorleRaUtil> norleRaUtilProvider;
    public final Provider<AnalyticsLogger> hubbleAnalyticsManagerProvider;
    public final Provider<UserPreferences> userSharedPrefUtilProvider;
    public final Provider<FeedingWidgetHelper> trackerWidgetUtilProvider;
    public final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;


    /**
     * Callers must pass providers in this order, which differs from the field order above; every
     * parameter has a different type, so a wrong order fails to compile rather than crossing
     * wires.
     */
    public FFMpegPlaybackActivity_MembersInjector(Provider<a> mFireBasePerformanceProvider, Provider<AppPreferences> mAppSharedPrefUtilProvider, Provider<UserPreferences> userSharedPrefUtilProvider, Provider<SecurePreferences> mPersistentSharedPrefUtilProvider, Provider<ViewModelProvider.Factory> mViewModelFactoryAndViewModelFactoryProvider, Provider<CrashLogger> mHubbleCrashlyticsProvider, Provider<FeedingWidgetHelper> trackerWidgetUtilProvider, Provider<SleepWidgetHelper> sleepWidgetUtilProvider, Provider<NorleRaUtil> norleRaUtilProvider, Provider<AnalyticsLogger> hubbleAnalyticsManagerProvider, Provider<AppSettings> mUserPropertyAndUserPropertyProvider, Provider<RemoteSettings> mHubbleRemoteConfigUtilProvider, Provider<AppExecutors> appExecutorsProvider, Provider<BackupPreferences> mBackupSharedPrefUtilProvider, Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, Provider<MediaStorage> mFileUtilsProvider) {
        this.mFireBasePerformanceProvider = mFireBasePerformanceProvider;
        this.mAppSharedPrefUtilProvider = mAppSharedPrefUtilProvider;
        this.userSharedPrefUtilProvider = userSharedPrefUtilProvider;
        this.mPersistentSharedPrefUtilProvider = mPersistentSharedPrefUtilProvider;
        this.mViewModelFactoryAndViewModelFactoryProvider = mViewModelFactoryAndViewModelFactoryProvider;
        this.mHubbleCrashlyticsProvider = mHubbleCrashlyticsProvider;
        this.trackerWidgetUtilProvider = trackerWidgetUtilProvider;
        this.sleepWidgetUtilProvider = sleepWidgetUtilProvider;
        this.norleRaUtilProvider = norleRaUtilProvider;
        this.hubbleAnalyticsManagerProvider = hubbleAnalyticsManagerProvider;
        this.mUserPropertyAndUserPropertyProvider = mUserPropertyAndUserPropertyProvider;
        this.mHubbleRemoteConfigUtilProvider = mHubbleRemoteConfigUtilProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.mBackupSharedPrefUtilProvider = mBackupSharedPrefUtilProvider;
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.mFileUtilsProvider = mFileUtilsProvider;
    }

    /**
     * No checks are made, so a null provider is stored as is and only fails later, when
     * injectMembers calls get() on it.
     */
    public static MembersInjector<FFMpegPlaybackActivity> create(Provider<a> mFireBasePerformanceProvider, Provider<AppPreferences> mAppSharedPrefUtilProvider, Provider<UserPreferences> userSharedPrefUtilProvider, Provider<SecurePreferences> mPersistentSharedPrefUtilProvider, Provider<ViewModelProvider.Factory> mViewModelFactoryAndViewModelFactoryProvider, Provider<CrashLogger> mHubbleCrashlyticsProvider, Provider<FeedingWidgetHelper> trackerWidgetUtilProvider, Provider<SleepWidgetHelper> sleepWidgetUtilProvider, Provider<NorleRaUtil> norleRaUtilProvider, Provider<AnalyticsLogger> hubbleAnalyticsManagerProvider, Provider<AppSettings> mUserPropertyAndUserPropertyProvider, Provider<RemoteSettings> mHubbleRemoteConfigUtilProvider, Provider<AppExecutors> appExecutorsProvider, Provider<BackupPreferences> mBackupSharedPrefUtilProvider, Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider, Provider<MediaStorage> mFileUtilsProvider) {
        return new FFMpegPlaybackActivity_MembersInjector(mFireBasePerformanceProvider, mAppSharedPrefUtilProvider, userSharedPrefUtilProvider, mPersistentSharedPrefUtilProvider, mViewModelFactoryAndViewModelFactoryProvider, mHubbleCrashlyticsProvider, trackerWidgetUtilProvider, sleepWidgetUtilProvider, norleRaUtilProvider, hubbleAnalyticsManagerProvider, mUserPropertyAndUserPropertyProvider, mHubbleRemoteConfigUtilProvider, appExecutorsProvider, mBackupSharedPrefUtilProvider, dispatchingAndroidInjectorProvider, mFileUtilsProvider);
    }

    /**
     * Like the other static inject methods, this writes a single field on the given activity;
     * injectMembers reuses it so the assignment lives in one place.
     */
    public static void injectDispatchingAndroidInjector(FFMpegPlaybackActivity instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectMFileUtils(FFMpegPlaybackActivity instance, MediaStorage mFileUtils) {
        instance.mFileUtils = mFileUtils;
    }

    public static void injectMUserProperty(FFMpegPlaybackActivity instance, AppSettings mUserProperty) {
        instance.mUserProperty = mUserProperty;
    }

    /**
     * Because the parameter is typed FFMpegPlaybackActivity, this writes the activity's own
     * userSharedPrefUtil, not the base class field that injectMembers sets through the cast.
     */
    public static void injectUserSharedPrefUtil(FFMpegPlaybackActivity instance, UserPreferences userSharedPrefUtil) {
        instance.userSharedPrefUtil = userSharedPrefUtil;
    }

    /**
     * Dependencies are created in the order written here, so if one provider throws, every field
     * assigned before it stays set and the rest are left untouched. The base class
     * userSharedPrefUtil is always written before the activity's own copy, and both come from
     * separate get() calls on one provider.
     */
    @Override
    public void injectMembers(FFMpegPlaybackActivity instance) {
        instance.mFireBasePerformance = this.mFireBasePerformanceProvider.get();
        instance.mAppSharedPrefUtil = this.mAppSharedPrefUtilProvider.get();
        // The activity hides the base class field of the same name; this sets the base one.
        ((FlavourBaseActivity) instance).userSharedPrefUtil = this.userSharedPrefUtilProvider.get();
        instance.mPersistentSharedPrefUtil = this.mPersistentSharedPrefUtilProvider.get();
        instance.viewModelFactory = this.mViewModelFactoryAndViewModelFactoryProvider.get();
        instance.mHubbleCrashlytics = this.mHubbleCrashlyticsProvider.get();
        // This is a second get() on the provider already used for viewModelFactory two lines
        // above.
        instance.mViewModelFactory = this.mViewModelFactoryAndViewModelFactoryProvider.get();
        instance.trackerWidgetUtil = this.trackerWidgetUtilProvider.get();
        instance.sleepWidgetUtil = this.sleepWidgetUtilProvider.get();
        instance.norleRaUtil = this.norleRaUtilProvider.get();
        instance.hubbleAnalyticsManager = this.hubbleAnalyticsManagerProvider.get();
        instance.userProperty = this.mUserPropertyAndUserPropertyProvider.get();
        instance.mHubbleRemoteConfigUtil = this.mHubbleRemoteConfigUtilProvider.get();
        instance.appExecutors = this.appExecutorsProvider.get();
        instance.mBackupSharedPrefUtil = this.mBackupSharedPrefUtilProvider.get();
        // The last four fields go through the static setters rather than direct writes;
        // mUserProperty and userSharedPrefUtil each take a fresh get() from providers already used
        // earlier in this method.
        injectDispatchingAndroidInjector(instance, this.dispatchingAndroidInjectorProvider.get());
        injectMUserProperty(instance, this.mUserPropertyAndUserPropertyProvider.get());
        injectMFileUtils(instance, this.mFileUtilsProvider.get());
        injectUserSharedPrefUtil(instance, this.userSharedPrefUtilProvider.get());
    }
}
