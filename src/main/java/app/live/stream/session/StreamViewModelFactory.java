/*
 * Provider-backed factory that builds a new StreamViewModel on each get call. It builds the model
 * from the Application and then sets three of its fields from the other providers. create is a
 * static shortcut for the constructor.
 */
package app.live.stream.session;

import android.app.Application;

import app.analytics.AnalyticsLogger;
import app.prefs.DevicePreferences;
import app.util.MediaStorage;

import g.b.d_2;

import javax.inject.Provider;

public final class StreamViewModelFactory implements d_2 {
    public final Provider<Application> application;
    public final Provider<MediaStorage> settings;
    public final Provider<DevicePreferences> helper;
    public final Provider<AnalyticsLogger> repository;

    public StreamViewModelFactory(Provider<Application> application, Provider<MediaStorage> settings,
                                  Provider<DevicePreferences> helper, Provider<AnalyticsLogger> repository) {
        this.application = application;
        this.settings = settings;
        this.helper = helper;
        this.repository = repository;
    }

    public static StreamViewModelFactory create(Provider<Application> application,
                                                Provider<MediaStorage> settings, Provider<DevicePreferences> helper,
                                                Provider<AnalyticsLogger> repository) {
        return new StreamViewModelFactory(application, settings, helper, repository);
    }

    @Override
    public Object get() {
        // Each provider's get runs once per call; no instance is cached here.
        final StreamViewModel instance = new StreamViewModel(application.get());
        // Field names do not follow the provider names: MediaStorage goes to fileUtils,
        // DevicePreferences to tracker and AnalyticsLogger to statsReporter.
        instance.fileUtils = settings.get();
        instance.tracker = helper.get();
        instance.statsReporter = repository.get();
        return instance;
    }
}
