/*
 * Supplies the app's shared singletons: DAOs taken from the injected HubbleDb, preference stores,
 * executors, a Gson, several API clients and device connection helpers. Each API provider picks
 * its base URL from SecurePreferences, falling back to a static NetworkConfig value, builds a
 * client through okBuilder with its own set of interceptors, and creates the API interface through
 * the s.v.b_2 chain. MainApi and the upload client share a SessionHolder: provideSessionService
 * stores the MainApi it builds there, and the SessionRefreshInterceptor instances read it back
 * when they run. Providers that take MainApi, such as provideUploadService and both Wi-Fi
 * discovery providers, depend on provideSessionService, so Dagger runs it first.
 */
package app.di;

import android.app.Application;
import android.util.Log;

import app.databinding.library.AppExecutors;
import app.api.LiveDataCallAdapterFactory;
import app.ble.BleConnectionManager;
import app.subscription.dao.BillingDao;
import app.subscription.dao.DailySummaryDao;
import app.subscription.dao.DeviceModelCapabilityDao;
import app.subscription.dao.DndSessionQueryDao;
import app.subscription.dao.ImageTrackerDao;
import app.subscription.dao.MediaDetailDao;
import app.subscription.dao.PlaceholderDao;
import app.subscription.dao.PlanStateDao;
import app.subscription.dao.ReminderDao;
import app.subscription.dao.ReservedDao;
import app.subscription.dao.SpareDao;
import app.subscription.dao.SubscriptionDao;
import app.subscription.dao.UserPlanDao;
import app.subscription.dao.ZoneDao;
import remote.api.ApiMarker;
import remote.api.BootstrapApi;
import remote.api.FileDownloadApi;
import remote.api.MainApi;
import remote.api.PinSetApi;
import app.data.repository.AccountRepository;
import app.data.repository.DeviceRepository;
import app.device.discovery.BluetoothScanner;
import app.device.discovery.WifiDiscovery;
import app.network.NetworkConfig;
import app.prefs.AppPreferences;
import app.prefs2.SecurePreferences;
import app.security2.EnableTlsSocketFactory;

import b.h.d.d_2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.sdk.discover.WiFiDiscovery;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.mqtt.MqttConnection;

import dagger.Module;
import dagger.Provides;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.logging.HttpLoggingInterceptor;

@Module
public class AppModule2 extends DatabaseModule {

    @Provides
    @Singleton
    public PlaceholderDao provideEventDao(HubbleDb hubbleDb) {
        return hubbleDb.getAccountSettingsDao();
    }

    /**
     * This DAO type is also handed to both SessionRefreshInterceptor instances, which store
     * renewed tokens through its updateAuthTokens method.
     */
    @Provides
    @Singleton
    public SubscriptionDao provideRecordDao(HubbleDb hubbleDb) {
        return hubbleDb.getUserSessionDao();
    }

    @Provides
    @Singleton
    public DailySummaryDao provideDeviceCacheDao(HubbleDb hubbleDb) {
        return hubbleDb.getForgotPasswordDao();
    }

    @Provides
    @Singleton
    public ZoneDao provideProfileDao(HubbleDb hubbleDb) {
        return hubbleDb.getTrustedDevicesDao();
    }

    @Provides
    @Singleton
    public ReservedDao provideTokenDao(HubbleDb hubbleDb) {
        return hubbleDb.getBootStrapUrlDao();
    }

    /**
     * One SecurePreferences store is read by the API providers for the prefs.bootstrap_server and
     * prefs.bootstrap_response keys, and by SessionRefreshInterceptor for refresh_token.
     */
    @Provides
    @Singleton
    public SecurePreferences providePreferences(Application application) {
        return new SecurePreferences(application);
    }

    @Provides
    @Singleton
    public AppExecutors provideAppConfig() {
        return new AppExecutors();
    }

    @Provides
    @Singleton
    public UserPlanDao provideSessionDao(HubbleDb hubbleDb) {
        return hubbleDb.getBabyProfileDao();
    }

    @Provides
    @Singleton
    public AppPreferences provideSessionStore(Application application) {
        return new AppPreferences(application);
    }

    @Provides
    @Singleton
    public PlanStateDao provideBackupDao(HubbleDb hubbleDb) {
        return hubbleDb.getDndSessionDao();
    }


    @Provides
    @Singleton
    public BillingDao provideRegistrationDao(HubbleDb hubbleDb) {
        return hubbleDb.getRegisterDao();
    }

    @Provides
    @Singleton
    public DeviceModelCapabilityDao provideDeviceModelCapabilityDao(HubbleDb hubbleDb) {
        return hubbleDb.getDeviceListDao();
    }

    /**
     * One Gson instance serves every API provider, both as the argument to s.z.a.a.a and for
     * parsing the JSON stored under prefs.bootstrap_response.
     */
    @Provides
    @Singleton
    public Gson provideGson() {
        return new d_2()
                .b()
                .a();
    }

    /**
     * Within this module, only provideApiService puts this interceptor on its client.
     */
    @Provides
    @Singleton
    public SessionInterceptor provideRequestInterceptor() {
        return new SessionInterceptor();
    }


    /**
     * Builds the BootstrapApi client, the only one here that adds the injected SessionInterceptor
     * and reads prefs.bootstrap_server instead of the stored bootstrap response; it installs no
     * TLSv1.2 socket factory.
     */
    @Provides
    @Singleton
    public BootstrapApi provideApiService(Gson builder,
                                   SessionInterceptor requestInterceptor, SecurePreferences securePreferences) {
        // In okhttp3 this interceptor starts at level NONE, and no provider here changes it, so it
        // logs nothing as configured.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        p.x.b_2 okBuilder = new p.x.b_2();
        okBuilder
                .a(requestInterceptor)
                .a(chain -> {
                    p.z original = ((p.h0.f.g_2) chain).f;
                    p.z request = original.c()
                            .a(original.b_5, original.d)
                            .a();
                    return ((p.h0.f.g_2) chain).a(request);
                })
                .a(interceptor);

        p.x client = okBuilder.a();
        // A stored server wins and is also copied into the static NetworkConfig.baseUrl; when
        // nothing is stored, the static bootstrapUrl is used and NetworkConfig.baseUrl is left
        // unchanged. For example, with prefs.bootstrap_server unset, the client points at
        // NetworkConfig.bootstrapUrl.
        String baseUrl = securePreferences.getString("prefs.bootstrap_server", null);
        if (baseUrl == null) {
            baseUrl = NetworkConfig.bootstrapUrl;
        } else {
            NetworkConfig.baseUrl = baseUrl;
        }
        return new s.v.b_2()
                .a(baseUrl)
                .a(new s.z.b.k_2())
                .a(s.z.a.a.a(builder))
                .a(new LiveDataCallAdapterFactory())
                .a(client)
                .a()
                .a(BootstrapApi.class);
    }


    /**
     * Builds PinSetApi against the API server, using the same base URL lookup and TLS setup as
     * provideSessionService but without ErrorInterceptor or session refresh.
     */
    @Provides
    @Singleton
    public PinSetApi provideBootstrapService(Gson gson, SecurePreferences securePreferences) {


        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        // The base URL defaults to NetworkConfig.apiServerUrl and is replaced by getApiURL() from
        // the stored bootstrap JSON when that JSON exists; malformed JSON is logged and the
        // default kept, and a null parse result also keeps it.
        String baseLink = securePreferences.getString("prefs.bootstrap_response", null);
        String baseUrl = NetworkConfig.apiServerUrl;
        if (baseLink != null) {
            try {
                BootStrapURLResponse response = gson.fromJson(baseLink, BootStrapURLResponse.class);
                if (response != null) {
                    baseUrl = response.getApiURL();
                }
            } catch (JsonSyntaxException e) {
                t.a.a.c.b(Log.getStackTraceString(e));
            }
        }
        p.x.b_2 okBuilder = new p.x.b_2();
        try {
            // Loads the platform's default trust store by passing a null KeyStore, then wraps the
            // socket factory of a TLSv1.2 SSLContext in EnableTlsSocketFactory and gives okBuilder
            // the same X509TrustManager with it.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509TrustManager is required, because it is cast and passed to okBuilder
            // together with the factory; any other set throws here.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            okBuilder.a(new EnableTlsSocketFactory(sslSocketFactory), trustManager);

        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException exception) {
            t.a.a.c.b(Log.getStackTraceString(exception));
        } catch (Exception e) {
            // This broader catch also takes the IllegalStateException above, so on any failure the
            // error is only logged and the client is built without the custom socket factory.
            t.a.a.c.b(Log.getStackTraceString(e));
        }
        okBuilder.a(chain -> {
                    p.z original = ((p.h0.f.g_2) chain).f;
                    p.z request = original.c()
                            .a(original.b_5, original.d)
                            .a();
                    return ((p.h0.f.g_2) chain).a(request);
                })
                .a(interceptor);
        p.x client = okBuilder.a();
        return new s.v.b_2()
                .a(baseUrl)
                .a(new s.z.b.k_2())
                .a(s.z.a.a.a(gson))
                .a(new LiveDataCallAdapterFactory())
                .a(client)
                .a()
                .a(PinSetApi.class);
    }

    @Provides
    @Singleton
    public ReminderDao provideUserDao(HubbleDb hubbleDb) {
        return hubbleDb.getDeviceSettingsDao();
    }

    @Provides
    @Singleton
    public MediaDetailDao provideSettingDao(HubbleDb hubbleDb) {
        return hubbleDb.getTempTokenDao();
    }


    @Provides
    @Singleton
    public SpareDao provideDeviceDao(HubbleDb hubbleDb) {
        return hubbleDb.getUserPreferenceDao();
    }

    @Provides
    @Singleton
    public DndSessionQueryDao provideAlertDao(HubbleDb hubbleDb) {
        return hubbleDb.getStatusDao();
    }


    @Provides
    @Singleton
    public ImageTrackerDao provideImageTrackerDao(HubbleDb hubbleDb) {
        return hubbleDb.getContactDetailsDao();
    }


    @Provides
    @Singleton
    public SessionHolder provideSessionHolder() {
        return new SessionHolder();
    }


    /**
     * Builds the main API client and publishes it to sessionHolder before returning it. Its
     * okBuilder receives ErrorInterceptor, the request-copy lambda, the logging interceptor and
     * the SessionRefreshInterceptor, in that call order.
     */
    @Provides
    @Singleton
    public MainApi provideSessionService(
            Application application,
            Gson gson,
            SecurePreferences securePreferences,
            SubscriptionDao subscriptionDao,
            SessionHolder sessionHolder) {


        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        String baseLink = securePreferences.getString("prefs.bootstrap_response", null);
        String baseUrl = NetworkConfig.apiServerUrl;
        if (baseLink != null) {
            try {
                BootStrapURLResponse response = gson.fromJson(baseLink, BootStrapURLResponse.class);
                if (response != null) {
                    baseUrl = response.getApiURL();
                }
            } catch (JsonSyntaxException e) {
                t.a.a.c.b(Log.getStackTraceString(e));
            }
        }
        // The interceptor is created before MainApi exists, so it gets sessionHolder and looks the
        // API up when it runs; until setSession below runs, that lookup yields null and it gives
        // up.
        SessionRefreshInterceptor refreshInterceptor = new SessionRefreshInterceptor(sessionHolder, application,
                securePreferences, subscriptionDao);
        p.x.b_2 okBuilder = new p.x.b_2();
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            okBuilder.a(new EnableTlsSocketFactory(sslSocketFactory), trustManager);

        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException exception) {
            t.a.a.c.b(Log.getStackTraceString(exception));
        } catch (Exception e) {
            t.a.a.c.b(Log.getStackTraceString(e));
        }
        // ErrorInterceptor goes on before the request-copy lambda, and of all the clients here
        // only this one gets it.
        okBuilder.a(new ErrorInterceptor());
        okBuilder.a(chain -> {
                    p.z original = ((p.h0.f.g_2) chain).f;
                    p.z request = original.c()
                            .a(original.b_5, original.d)
                            .a();
                    return ((p.h0.f.g_2) chain).a(request);
                })
                .a(interceptor)
                .a(refreshInterceptor);

        p.x client = okBuilder.a();
        MainApi mainApi = new s.v.b_2()
                .a(baseUrl)
                .a(new s.z.b.k_2())
                .a(s.z.a.a.a(gson))
                .a(new LiveDataCallAdapterFactory())
                .a(new s.y.a.g_2(null, false))
                .a(client)
                .a()
                .a(MainApi.class);
        // Must follow the build: SessionRefreshInterceptor calls renewSession on this instance,
        // and until it is stored every token renewal is skipped.
        sessionHolder.setSession(mainApi);
        return mainApi;


    }

    /**
     * Builds FileDownloadApi with the API-server base URL and TLS setup, but without
     * ErrorInterceptor or a refresh interceptor.
     */
    @Provides
    @Singleton
    public FileDownloadApi provideEndpointService(Gson gson, SecurePreferences securePreferences) {


        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        String baseLink = securePreferences.getString("prefs.bootstrap_response", null);
        String baseUrl = NetworkConfig.apiServerUrl;
        if (baseLink != null) {
            try {
                BootStrapURLResponse response = gson.fromJson(baseLink, BootStrapURLResponse.class);
                if (response != null) {
                    baseUrl = response.getApiURL();
                }
            } catch (JsonSyntaxException e) {
                t.a.a.c.b(Log.getStackTraceString(e));
            }
        }
        p.x.b_2 okBuilder = new p.x.b_2();
        // Only the three checked exceptions are caught here, so the IllegalStateException for an
        // unexpected set of trust managers propagates out of this provider, unlike in the two
        // providers above.
        try {

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            okBuilder.a(new EnableTlsSocketFactory(sslSocketFactory), trustManager);

        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException exception) {
            t.a.a.c.b(Log.getStackTraceString(exception));
        }
        okBuilder.a(chain -> {

                    p.z original = ((p.h0.f.g_2) chain).f;
                    p.z request = original.c()
                            .a(original.b_5, original.d)
                            .a();
                    return ((p.h0.f.g_2) chain).a(request);
                })
                .a(interceptor);
        p.x client = okBuilder.a();
        return new s.v.b_2()
                .a(baseUrl)
                .a(new s.z.b.k_2())
                .a(s.z.a.a.a(gson))
                .a(new LiveDataCallAdapterFactory())
                .a(client)
                .a()
                .a(FileDownloadApi.class);
    }

    /**
     * Builds the ApiMarker client. It skips the TLSv1.2 socket factory and gets its own
     * SessionRefreshInterceptor, which shares sessionHolder with the main client.
     */
    @Provides
    @Singleton
    public ApiMarker provideUploadService(Gson gson,
                                   SecurePreferences securePreferences,
                                   SubscriptionDao subscriptionDao,
                                   SessionHolder sessionHolder,
                                   Application application,
                                   MainApi mainApi) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        String baseLink = securePreferences.getString("prefs.bootstrap_response", null);
        // Defaults to NetworkConfig.uploadServerUrl and takes getUploadURL() from the stored
        // bootstrap JSON, not getApiURL().
        String baseUrl = NetworkConfig.uploadServerUrl;
        if (baseLink != null) {
            try {
                BootStrapURLResponse response = gson.fromJson(baseLink, BootStrapURLResponse.class);
                if (response != null) {
                    baseUrl = response.getUploadURL();
                }
            } catch (JsonSyntaxException e) {
                t.a.a.c.b(Log.getStackTraceString(e));
            }
        }
        SessionRefreshInterceptor refreshInterceptor = new SessionRefreshInterceptor(sessionHolder, application,
                securePreferences, subscriptionDao);
        p.x.b_2 okBuilder = new p.x.b_2();
        okBuilder.a(chain -> {

                    p.z original = ((p.h0.f.g_2) chain).f;
                    p.z request = original.c()
                            .a(original.b_5, original.d)
                            .a();
                    return ((p.h0.f.g_2) chain).a(request);
                })
                .a(interceptor)
                .a(refreshInterceptor);

        // This is the only client here given explicit durations, 60 and 90 seconds, through
        // okBuilder's c and b.
        okBuilder.c(60, TimeUnit.SECONDS);
        okBuilder.b(90, TimeUnit.SECONDS);
        p.x client = okBuilder.a();
        s.v retrofit = new s.v.b_2()
                .a(baseUrl)
                .a(new s.z.b.k_2())
                .a(s.z.a.a.a(gson))
                .a(new LiveDataCallAdapterFactory())
                .a(client)
                .a();
        // Stores the injected MainApi into sessionHolder again; because MainApi is a parameter of
        // this method, provideSessionService has already run and set it once.
        sessionHolder.setSession(mainApi);
        return retrofit.a(ApiMarker.class);
    }


    /**
     * Provides the app's own WifiDiscovery; the next method binds the SDK class WiFiDiscovery with
     * the same three arguments, and they are separate bindings because the two types are distinct
     * classes.
     */
    @Provides
    @Singleton
    public WifiDiscovery provideUserService(
            Application application,
            AppExecutors appExecutors,
            MainApi builder
    ) {
        return new WifiDiscovery(application, appExecutors, builder);
    }

    @Provides
    @Singleton
    public WiFiDiscovery provideWiFiDiscovery(
            Application application,
            AppExecutors appExecutors,
            MainApi builder
    ) {
        return new WiFiDiscovery(application, appExecutors, builder);
    }


    /**
     * BluetoothScanner takes no MainApi, so unlike the two Wi-Fi providers it does not pull in
     * provideSessionService.
     */
    @Provides
    @Singleton
    public BluetoothScanner provideDiscoveryService(Application application, AppExecutors appExecutors) {
        return new BluetoothScanner(application, appExecutors);
    }

    @Provides
    @Singleton
    public MqttConnection provideMqttConnection(Application application, DeviceRepository repository, AppExecutors appExecutors, AccountRepository accountRepository) {
        return new MqttConnection(application, repository, appExecutors, accountRepository);
    }

    /**
     * ProvideAnalyticsFactory calls this method to produce the BleConnectionManager.
     */
    @Provides
    @Singleton
    public BleConnectionManager provideLocationService(Application application) {
        return new BleConnectionManager(application);
    }


}
