/*
 * Dagger factory that builds a new SleepViewModel on each get(), reading all three providers at
 * that moment.
 */
package app.sleep.history;

import android.app.Application;

import app.data.repository.DeviceRepository;
import app.data.repository.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepViewModelFactory implements Factory<SleepViewModel> {
    public final Provider<Application> applicationProvider;

    /**
     * Supplies the ImageRepository that SleepViewModel passes on to SleepTrackerRepoFactory.
     */
    public final Provider<ImageRepository> sleepRepositoryProvider;

    public final Provider<DeviceRepository> deviceRepositoryProvider;

    public SleepViewModelFactory(Provider<Application> applicationProvider, Provider<ImageRepository> sleepRepositoryProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.sleepRepositoryProvider = sleepRepositoryProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    @Override
    public SleepViewModel get() {
        return new SleepViewModel(this.applicationProvider.get(), this.sleepRepositoryProvider.get(), this.deviceRepositoryProvider.get());
    }

    /**
     * Static creator used in place of the constructor; it stores the providers without calling
     * them.
     */
    public static SleepViewModelFactory create(Provider<Application> applicationProvider, Provider<ImageRepository> sleepRepositoryProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
        return new SleepViewModelFactory(applicationProvider, sleepRepositoryProvider, deviceRepositoryProvider);
    }
}
