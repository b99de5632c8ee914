/*
 * Builds the base graph in a single constructor pass. Each binding becomes a Provider field, and
 * the fields are created in dependency order, so a provider exists before any factory that takes
 * it. Most providers are wrapped in DoubleCheck, which creates the object on the first get and
 * returns that same object afterwards. deviceRepositoryProvider and the bootstrapUrlRepository
 * method are not wrapped and build a new repository on each call. The provision methods only call
 * get on these fields, and the nested Builder checks that an Application was set before it
 * constructs the graph.
 */
package app.di;

import android.app.Application;

import app.data.repository.AccountRepository;
import app.data.repository.BootstrapUrlRepository;
import app.data.repository.DeviceRepository;
import app.data.repository.OpenIdTokenRepository;
import app.data.repository.ProvisionedRepositoryFactory;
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
import app.util.AppSettings;
import app.util.RemoteSettings;

import com.google.gson.Gson;
import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.mqtt.MqttConnection;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

import remote.api.BootstrapApi;
import remote.api.FileDownloadApi;
import remote.api.MainApi;
import remote.api.PinSetApi;

/**
 * The base graph written out: each @Singleton binding is one DoubleCheck provider over the module
 * factories of this package; the repositories are built anew on each request.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

    // Module instances used by the lambdas and factories below; appModule serves only the
    // OpenIdTokenRepository binding.
    public final AppModule appModule;
    public final AppModule2 appModule2;
    // Wraps the builder's Application, so every get returns that same object.
    public final Provider<Application> applicationProvider;
    // Shared by every DAO provider below, so because of DoubleCheck all DAOs come from one
    // database object.
    public final Provider<HubbleDb> hubbleDbProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<SecurePreferences> securePreferencesProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<AppExecutors> appExecutorsProvider;
    // A single SessionInterceptor for the graph: bootstrapApiProvider and bootstrapUrlRepository
    // both receive this same object.
    public final Provider<SessionInterceptor> sessionInterceptorProvider;
    public final Provider<SessionHolder> sessionHolderProvider;
    public final Provider<SubscriptionDao> subscriptionDaoProvider;
    public final Provider<PlanStateDao> planStateDaoProvider;
    public final Provider<ReservedDao> reservedDaoProvider;
    public final Provider<DndSessionQueryDao> dndSessionQueryDaoProvider;
    public final Provider<ZoneDao> zoneDaoProvider;
    public final Provider<UserPlanDao> userPlanDaoProvider;
    public final Provider<DeviceModelCapabilityDao> deviceModelCapabilityDaoProvider;
    public final Provider<ImageTrackerDao> imageTrackerDaoProvider;
    public final Provider<DailySummaryDao> dailySummaryDaoProvider;
    public final Provider<MediaDetailDao> mediaDetailDaoProvider;
    public final Provider<BillingDao> billingDaoProvider;
    public final Provider<SpareDao> spareDaoProvider;
    public final Provider<MainApi> mainApiProvider;
    public final Provider<BootstrapApi> bootstrapApiProvider;
    public final Provider<FileDownloadApi> fileDownloadApiProvider;
    public final Provider<PinSetApi> pinSetApiProvider;
    // Not wrapped in DoubleCheck, so each get constructs a new DeviceRepository, although its five
    // inputs are the shared singletons.
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    // Not wrapped in DoubleCheck here, so how often a new AccountRepository is made depends on
    // ProvisionedRepositoryFactory.
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<MqttConnection> mqttConnectionProvider;
    public final Provider<OpenIdTokenRepository> openIdTokenRepositoryProvider;
    public final Provider<BleConnectionManager> bleConnectionManagerProvider;

    // Statement order matters. Factories receive provider objects as constructor arguments, and
    // Java rejects reading a final field before it is assigned, so hubbleDbProvider comes before
    // the DAO factories and mainApiProvider before the repositories.
    private DaggerAppComponent(Builder builder) {
        this.appModule = new AppModule();
        this.appModule2 = new AppModule2();
        this.applicationProvider = InstanceFactory.create(builder.application);
        // The lambda runs inside DoubleCheck only on the first get, so the Room database is opened
        // lazily and only once.
        this.hubbleDbProvider = DoubleCheck.provider(() -> appModule2.provideDatabase(applicationProvider.get()));
        // The raw Provider cast lets a factory declared with another type parameter be stored in
        // this field; the unchecked warning is suppressed at class level.
        this.gsonProvider = DoubleCheck.provider((Provider) new GsonProvider(appModule2));
        this.securePreferencesProvider = DoubleCheck.provider(() -> appModule2.providePreferences(applicationProvider.get()));
        this.appPreferencesProvider = DoubleCheck.provider(() -> appModule2.provideSessionStore(applicationProvider.get()));
        this.appExecutorsProvider = DoubleCheck.provider((Provider) new ProvideAppConfigFactory(appModule2));
        this.sessionInterceptorProvider = DoubleCheck.provider((Provider) new ApiServiceProvider(appModule2));
        this.sessionHolderProvider = DoubleCheck.provider((Provider) new ProvideSessionHolderFactory(appModule2));
        // Each DAO provider passes hubbleDbProvider to its factory, so every DAO is taken from the
        // one shared database.
        this.subscriptionDaoProvider = DoubleCheck.provider((Provider) new ProvideRecordDaoFactory(appModule2, hubbleDbProvider));
        this.planStateDaoProvider = DoubleCheck.provider((Provider) new ProvidePlanStateDaoFactory(appModule2, hubbleDbProvider));
        this.reservedDaoProvider = DoubleCheck.provider(new EntityDaoFactory(appModule2, hubbleDbProvider));
        this.dndSessionQueryDaoProvider = DoubleCheck.provider(new SessionDaoFactory(appModule2, hubbleDbProvider));
        this.zoneDaoProvider = DoubleCheck.provider(() -> appModule2.provideProfileDao(hubbleDbProvider.get()));
        this.userPlanDaoProvider = DoubleCheck.provider(() -> appModule2.provideSessionDao(hubbleDbProvider.get()));
        this.deviceModelCapabilityDaoProvider = DoubleCheck.provider((Provider) new ProvideCameraDaoFactory(appModule2, hubbleDbProvider));
        this.imageTrackerDaoProvider = DoubleCheck.provider((Provider) new DaoProvider(appModule2, hubbleDbProvider));
        this.dailySummaryDaoProvider = DoubleCheck.provider((Provider) new ProvideDeviceDaoFactory(appModule2, hubbleDbProvider));
        this.mediaDetailDaoProvider = DoubleCheck.provider((Provider) new QueryDaoProvider(appModule2, hubbleDbProvider));
        this.billingDaoProvider = DoubleCheck.provider((Provider) new ProvideBackupDaoFactory(appModule2, hubbleDbProvider));
        this.spareDaoProvider = DoubleCheck.provider(new DeviceDaoFactory2(appModule2, hubbleDbProvider));
        // The MainApi client needs the application, Gson, secure preferences, the subscription DAO
        // and the session holder, all of which are assigned above.
        this.mainApiProvider = DoubleCheck.provider((Provider) new RepositoryProvider(appModule2, applicationProvider,
                gsonProvider, securePreferencesProvider, subscriptionDaoProvider, sessionHolderProvider));
        // Takes the same SessionInterceptor object as bootstrapUrlRepository, because
        // sessionInterceptorProvider is wrapped.
        this.bootstrapApiProvider = DoubleCheck.provider((Provider) new ProvideApiServiceFactory(appModule2, gsonProvider,
                sessionInterceptorProvider, securePreferencesProvider));
        this.fileDownloadApiProvider = DoubleCheck.provider(new ApiClientFactory(appModule2, gsonProvider, securePreferencesProvider));
        this.pinSetApiProvider = DoubleCheck.provider(() -> appModule2.provideBootstrapService(gsonProvider.get(),
                securePreferencesProvider.get()));
        // The lambda reads five providers on each call; only the DeviceRepository object itself is
        // new each time.
        this.deviceRepositoryProvider = () -> new DeviceRepository(mainApiProvider.get(), appExecutorsProvider.get(),
                hubbleDbProvider.get(), applicationProvider.get(), reservedDaoProvider.get());
        this.accountRepositoryProvider = new ProvisionedRepositoryFactory(mainApiProvider, fileDownloadApiProvider,
                subscriptionDaoProvider, appExecutorsProvider, hubbleDbProvider, applicationProvider);
        // The MQTT connection is a singleton, but it receives the repository providers themselves,
        // not instances; each get it makes on deviceRepositoryProvider yields a new
        // DeviceRepository.
        this.mqttConnectionProvider = DoubleCheck.provider((Provider) new MqttConnectionProvider(appModule2, applicationProvider,
                deviceRepositoryProvider, appExecutorsProvider, accountRepositoryProvider));
        // Built by appModule rather than appModule2 and wrapped, so one OpenIdTokenRepository
        // serves the whole graph.
        this.openIdTokenRepositoryProvider = DoubleCheck.provider(() -> appModule.provideDeviceRepository(
                applicationProvider.get(), mainApiProvider.get(), subscriptionDaoProvider.get()));
        this.bleConnectionManagerProvider = DoubleCheck.provider((Provider) new ProvideAnalyticsFactory(appModule2, applicationProvider));
    }

    /**
     * Sets the application's fields from this graph alone: its injectors have no entries yet, so the
     * application graph injects the application again with the full ones.
     */
    @Override
    public void injectApplication(HubbleApplication application) {
        // Any inject call through these empty injectors throws IllegalArgumentException until the
        // application graph replaces them.
        application.activityInjector = emptyInjector();
        application.broadcastReceiverInjector = emptyInjector();
        application.serviceInjector = emptyInjector();
        // remoteConfig and remoteConfigStore get two separate RemoteSettings objects, and
        // sessionManager gets a new AppSettings on every call.
        application.remoteConfig = new RemoteSettings();
        application.sessionManager = new AppSettings(application);
        // The only field here taken from a singleton provider, so it matches what the application
        // graph later sets if its preferences come from the same store.
        application.prefs = appPreferencesProvider.get();
        application.remoteConfigStore = new RemoteSettings();
        // Builds a new BootstrapUrlRepository; see bootstrapUrlRepository below.
        application.bootstrapRepository = bootstrapUrlRepository();
    }

    // Both maps are empty, the first keyed by class and the second by class name, so inject finds
    // no factory for any type.
    private static <T> DispatchingAndroidInjector<T> emptyInjector() {
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    @Override
    public Application application() {
        return applicationProvider.get();
    }

    @Override
    public HubbleDb hubbleDb() {
        return hubbleDbProvider.get();
    }

    @Override
    public Gson gson() {
        return gsonProvider.get();
    }

    @Override
    public SecurePreferences securePreferences() {
        return securePreferencesProvider.get();
    }

    @Override
    public AppPreferences appPreferences() {
        return appPreferencesProvider.get();
    }

    @Override
    public AppExecutors appExecutors() {
        return appExecutorsProvider.get();
    }

    @Override
    public MainApi mainApi() {
        return mainApiProvider.get();
    }

    @Override
    public FileDownloadApi fileDownloadApi() {
        return fileDownloadApiProvider.get();
    }

    @Override
    public BootstrapApi bootstrapApi() {
        return bootstrapApiProvider.get();
    }

    @Override
    public PinSetApi pinSetApi() {
        return pinSetApiProvider.get();
    }

    @Override
    public BillingDao billingDao() {
        return billingDaoProvider.get();
    }

    @Override
    public SpareDao spareDao() {
        return spareDaoProvider.get();
    }

    @Override
    public ZoneDao zoneDao() {
        return zoneDaoProvider.get();
    }

    @Override
    public UserPlanDao userPlanDao() {
        return userPlanDaoProvider.get();
    }

    @Override
    public DeviceModelCapabilityDao deviceModelCapabilityDao() {
        return deviceModelCapabilityDaoProvider.get();
    }

    @Override
    public ImageTrackerDao imageTrackerDao() {
        return imageTrackerDaoProvider.get();
    }

    @Override
    public DailySummaryDao dailySummaryDao() {
        return dailySummaryDaoProvider.get();
    }

    @Override
    public MediaDetailDao mediaDetailDao() {
        return mediaDetailDaoProvider.get();
    }

    // Returns the same repository on every call, because its provider is wrapped in DoubleCheck.
    @Override
    public OpenIdTokenRepository openIdTokenRepository() {
        return openIdTokenRepositoryProvider.get();
    }

    @Override
    public SubscriptionDao subscriptionDao() {
        return subscriptionDaoProvider.get();
    }

    @Override
    public PlanStateDao planStateDao() {
        return planStateDaoProvider.get();
    }

    @Override
    public ReservedDao reservedDao() {
        return reservedDaoProvider.get();
    }

    @Override
    public DndSessionQueryDao dndSessionQueryDao() {
        return dndSessionQueryDaoProvider.get();
    }

    // A new DeviceRepository on each call, unlike the DAO and API methods around it.
    @Override
    public DeviceRepository deviceRepository() {
        return deviceRepositoryProvider.get();
    }

    @Override
    public AccountRepository accountRepository() {
        return accountRepositoryProvider.get();
    }

    // Not backed by a field: each call constructs a new BootstrapUrlRepository from the singleton
    // API client, DAO, executors, database, application, secure preferences and interceptor.
    @Override
    public BootstrapUrlRepository bootstrapUrlRepository() {
        return new BootstrapUrlRepository(bootstrapApiProvider.get(), subscriptionDaoProvider.get(),
                appExecutorsProvider.get(), hubbleDbProvider.get(), applicationProvider.get(),
                securePreferencesProvider.get(), sessionInterceptorProvider.get());
    }

    @Override
    public MqttConnection mqttConnection() {
        return mqttConnectionProvider.get();
    }

    @Override
    public BleConnectionManager bleConnectionManager() {
        return bleConnectionManagerProvider.get();
    }

    // Collects the one required input before build.
    public static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder setApplication(Application application) {
            // Rejects null at once with a NullPointerException, before build is reached.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if setApplication was never called.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(this);
        }
    }
}
