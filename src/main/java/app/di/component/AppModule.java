/*
 * Supplies app-wide objects to Dagger and pulls in the ViewModelModule bindings. None of the
 * @Provides methods carries a scope, and each calls new, so every injection gets a fresh instance.
 * Most objects are built from the Application that the component binds. MediaStorage depends on
 * the AppSettings binding from provideSettingsStore, and MotherProfile depends on the
 * AppPreferences binding from provideAccountDatabase, so those two methods are resolved first.
 */
package app.di.component;

import android.app.Application;

import androidx.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import app.account.data.MotherProfile;
import app.analytics.AnalyticsLogger;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.util.AppSettings;
import app.util.CrashLogger;
import app.util.MediaStorage;
import app.util.NetworkMonitor;
import app.util.RemoteSettings;

@Module(includes = ViewModelModule.class)
public class AppModule {

    /**
     * Dagger matches these methods by return type, not by method name, so this method is what
     * satisfies any request for AppPreferences.
     */
    @Provides
    public AppPreferences provideAccountDatabase(@NonNull Application application) {
        return new AppPreferences(application);
    }

    @Provides
    public BackupPreferences provideDeviceDatabase(@NonNull Application application) {
        return new BackupPreferences(application);
    }

    @Provides
    public DevicePreferences provideCameraCache(@NonNull Application application) {
        return new DevicePreferences(application);
    }

    @Provides
    public AnalyticsLogger provideNetworkClient(@NonNull Application application) {
        return new AnalyticsLogger(application);
    }

    @Provides
    public AppSettings provideSettingsStore(@NonNull Application application) {
        return new AppSettings(application);
    }

    @Provides
    public UserPreferences provideMediaCache(@NonNull Application application) {
        return new UserPreferences(application);
    }

    @Provides
    public CrashLogger provideSessionStore() {
        return new CrashLogger();
    }

    @Provides
    public RemoteSettings provideClockSource() {
        return new RemoteSettings();
    }

    @Provides
    public NetworkMonitor provideTimeZoneSource() {
        return new NetworkMonitor();
    }

    @Provides
    public MediaStorage provideContextHelper(@NonNull Application application, @NonNull AppSettings appSettings) {
        return new MediaStorage(application.getApplicationContext(), appSettings);
    }

    @Provides
    public MotherProfile provideRepository(AppPreferences appPreferences) {
        return new MotherProfile(appPreferences);
    }

    /*
     * The values that ProviderOne to ProviderFourteen hand out: each is built fresh on its module
     * and read by no one beyond that.
     */
    public class ProviderOneImpl {
    }

    public class ProviderEightImpl {
    }

    /**
     * These are inner, non-static classes, so creating any nested class here needs an instance of
     * its enclosing class, which in turn needs an AppModule.
     */
    public class InnerModuleOne {
        public class ProviderTwoImpl {
        }

        public class ProviderNineImpl {
        }
    }

    public class InnerModuleTwo {
        public class ProviderThreeImpl {
        }

        public class ProviderTenImpl {
        }
    }

    public class InnerModuleThree {
        public class ProviderFourImpl {
        }

        public class ProviderFiveImpl {
        }

        public class ProviderElevenImpl {
        }

        public class ProviderTwelveImpl {
        }
    }

    public class InnerModuleFour {
        public class ProviderSixImpl {
        }
    }

    public class InnerModuleFive {
        public class ProviderSevenImpl {
        }

        public class ProviderFourteenImpl {
        }
    }

    public class InnerModuleSix {
        public class ProviderThirteenImpl {
        }
    }
}
