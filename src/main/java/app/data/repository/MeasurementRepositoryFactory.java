/*
 * get() creates a new MeasurementRepository from the current values of its two Providers each
 * time; create wraps the constructor.
 */
package app.data.repository;

import android.app.Application;

import remote.api.MainApi;

import g.b.d_2;

import javax.inject.Provider;

public final class MeasurementRepositoryFactory implements d_2 {
    public final Provider<MainApi> apiServiceProvider;
    public final Provider<Application> applicationProvider;
    public MeasurementRepositoryFactory(Provider<MainApi> mainApi, Provider<Application> application) {
        this.apiServiceProvider= mainApi;
        this.applicationProvider = application;
    }
    /**
     * Nothing is cached here, so repeated calls return separate instances, each with its own API
     * and application references.
     */
    @Override
    public Object get() {
        return new MeasurementRepository(apiServiceProvider.get(), applicationProvider.get());
    }
    public static MeasurementRepositoryFactory create(Provider<MainApi> mainApi, Provider<Application> application) {
        return new MeasurementRepositoryFactory(mainApi, application);

    }
}
