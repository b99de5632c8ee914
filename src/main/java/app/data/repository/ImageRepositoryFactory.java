/*
 * get() builds a new ImageRepository each time it is called, taking a current value from each of
 * its five Providers at that moment; create is a static shortcut to the constructor with the same
 * arguments.
 */
package app.data.repository;

import android.app.Application;

import app.databinding.library.AppExecutors;
import remote.api.MainApi;
import app.subscription.dao.ImageTrackerDao;

import com.jalbebex.sdk.model.db.HubbleDb;

import g.b.d_2;

import javax.inject.Provider;

public final class ImageRepositoryFactory implements d_2 {
    public final Provider<MainApi> apiServiceProvider;

    public final Provider<ImageTrackerDao> imageDaoProvider;

    public final Provider<AppExecutors> appConfigProvider;

    public final Provider<HubbleDb> dbProvider;

    public final Provider<Application> applicationProvider;

    public ImageRepositoryFactory(Provider<MainApi> mainApi, Provider<ImageTrackerDao> imageDao, Provider<AppExecutors> appConfig, Provider<HubbleDb> dbProvider, Provider<Application> application) {
        this.apiServiceProvider = mainApi;
        this.imageDaoProvider = imageDao;
        this.appConfigProvider = appConfig;
        this.dbProvider = dbProvider;
        this.applicationProvider = application;
    }

    /**
     * The return type is Object, so callers must cast. Nothing is cached here, so each call gives
     * a separate repository with its own record buffers, page numbers and disposables.
     */
    @Override
    public Object get() {
        return new ImageRepository(apiServiceProvider.get(), imageDaoProvider.get(), appConfigProvider.get(), dbProvider.get(), applicationProvider.get());
    }

    public static ImageRepositoryFactory create(Provider<MainApi> mainApi, Provider<ImageTrackerDao> imageDao, Provider<AppExecutors> appConfig, Provider<HubbleDb> dbProvider, Provider<Application> application) {
        return new ImageRepositoryFactory(mainApi, imageDao, appConfig, dbProvider, application);

    }
}
