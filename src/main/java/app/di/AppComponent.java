/*
 * Declares the singleton base graph, which a builder creates from one Application. Its provision
 * methods hand out the database, Gson, preferences, executors, API clients, DAOs, repositories and
 * the MQTT and BLE connections. injectApplication fills a HubbleApplication's fields from this
 * graph. The bound Application is the only outside input; every other object is made by AppModule
 * and AppModule2.
 */
package app.di;

import android.app.Application;

import app.data.repository.AccountRepository;
import app.data.repository.BootstrapUrlRepository;
import app.data.repository.DeviceRepository;
import app.data.repository.OpenIdTokenRepository;
import app.ble.BleConnectionManager;
import app.databinding.library.AppExecutors;
import app.prefs.AppPreferences;
import app.prefs2.SecurePreferences;
import app.subscription.dao.BillingDao;
import app.subscription.dao.DailySummaryDao;
import app.subscription.dao.DeviceModelCapabilityDao;
import app.subscription.dao.DndSessionQueryDao;
import app.subscription.dao.ImageTrackerDao;
import app.subscription.dao.MediaDetailDao;
import app.subscription.dao.PlanStateDao;
import app.subscription.dao.ReservedDao;
import app.subscription.dao.SpareDao;
import app.subscription.dao.SubscriptionDao;
import app.subscription.dao.UserPlanDao;
import app.subscription.dao.ZoneDao;

import com.google.gson.Gson;
import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.mqtt.MqttConnection;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

import remote.api.BootstrapApi;
import remote.api.FileDownloadApi;
import remote.api.MainApi;
import remote.api.PinSetApi;

/**
 * The base graph: database, preferences, API clients and the repositories built on them. The
 * application graph (app.di.component.AppComponent) depends on it through these methods.
 */
@Singleton
@Component(modules = {AppModule.class, AppModule2.class})
public interface AppComponent {

    // Fills the application's fields from this graph alone; DaggerAppComponent shows which fields
    // are set and from what.
    void injectApplication(HubbleApplication application);

    // Returns the instance bound through Builder.setApplication.
    Application application();

    // The database that every DAO method below reads from.
    HubbleDb hubbleDb();

    Gson gson();

    SecurePreferences securePreferences();

    AppPreferences appPreferences();

    AppExecutors appExecutors();

    // The main API client; the repositories below are built on it.
    MainApi mainApi();

    FileDownloadApi fileDownloadApi();

    BootstrapApi bootstrapApi();

    PinSetApi pinSetApi();

    BillingDao billingDao();

    SpareDao spareDao();

    SubscriptionDao subscriptionDao();

    PlanStateDao planStateDao();

    ReservedDao reservedDao();

    DndSessionQueryDao dndSessionQueryDao();

    ZoneDao zoneDao();

    UserPlanDao userPlanDao();

    DeviceModelCapabilityDao deviceModelCapabilityDao();

    ImageTrackerDao imageTrackerDao();

    DailySummaryDao dailySummaryDao();

    MediaDetailDao mediaDetailDao();

    // Repository used for the OpenID token flow; the application graph reaches it through this
    // method.
    OpenIdTokenRepository openIdTokenRepository();

    // With DaggerAppComponent as the implementation, each call builds a new DeviceRepository.
    DeviceRepository deviceRepository();

    AccountRepository accountRepository();

    BootstrapUrlRepository bootstrapUrlRepository();

    MqttConnection mqttConnection();

    BleConnectionManager bleConnectionManager();

    // The only way to create this graph: setApplication must be called before build.
    @Component.Builder
    interface Builder {
        /**
         * Binds the given object as the Application, so every binding that needs an Application
         * receives this same instance.
         */
        @BindsInstance
        Builder setApplication(Application application);

        /**
         * Fails if setApplication was not called first.
         */
        AppComponent build();
    }
}
