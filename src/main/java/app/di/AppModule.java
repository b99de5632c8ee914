/*
 * Dagger module with two singleton bindings, an OpenIdTokenRepository and an AwsSytalioRepository,
 * each built directly through its constructor.
 */
package app.di;

import android.app.Application;

import app.sytalio.sync.AwsSytalioRepository;
import app.subscription.dao.SubscriptionDao;
import remote.api.MainApi;
import app.data.repository.ImageRepository;
import app.data.repository.OpenIdTokenRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {


    @Provides
    @Singleton
    public OpenIdTokenRepository provideDeviceRepository(Application context, MainApi restApi, SubscriptionDao subscriptionDao) {
        return new OpenIdTokenRepository(context, restApi, subscriptionDao);
    }

    /**
     * One AwsSytalioRepository per component, built from the application and the image repository.
     */
    @Provides
    @Singleton
    public AwsSytalioRepository provideSyncRepository(Application application, ImageRepository imageRepository) {
        return  new AwsSytalioRepository(application, imageRepository);
    }


}
