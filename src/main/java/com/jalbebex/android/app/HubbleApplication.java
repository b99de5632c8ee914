/*
 * Process-wide Application that, on creation, skips all setup in the securityService process, then
 * hashes the app's signing certificates, builds and runs two dependency-injection components, and
 * schedules a bootstrap URL refetch when the remote interval has elapsed. Injected fields are null
 * until onCreate injects them, so the injector getters and lifecycle callbacks depend on that
 * call. A process lifecycle observer toggles notifications and streaming broadcasts as the whole
 * app moves between foreground and background. A background subscriber reacts to one specific
 * device event.
 */
package com.jalbebex.android.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.api.AppContext;
import app.api.DeviceValue;
import app.analytics.IterableManager;
import app.bootstrap.BootstrapUrlObserver;
import app.data.repository.BootstrapUrlRepository;
import app.di.DaggerAppComponent;
import app.di.component.AppComponent3;
import app.di.component.ToastHelper;
import app.prefs.AppPreferences;
import app.util.AppInitializer;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.util.RemoteSettings;
import b.h.a.b.p.a;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.tls.TLSPSK;

import dagger.android.DispatchingAndroidInjector;

import g.a.c;
import g.a.d_2;
import g.a.e;
import g.a.h_2;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class HubbleApplication extends FlavourApplication implements d_2, h_2, LifecycleObserver, e {

    public static final String TAG = HubbleApplication.class.getSimpleName();

    /**
     * Set in onCreate; getLogoPath dereferences it, so calling that before the application is
     * created throws NullPointerException.
     */
    public static HubbleApplication instance;
    /**
     * SHA-256 digest of the signing certificate, written in onCreate; with several signatures the
     * last one in the loop wins, and it stays null in the securityService process or if hashing
     * fails.
     */
    @Keep
    public static byte[] ADK;

    public static String getLogoPath() {
        return instance.getFilesDir().getAbsolutePath() + "/hubble-logo.png";
    }

    @Inject
    public DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    public DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;

    @Inject
    public DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    public RemoteSettings remoteConfig;

    @Inject
    public AppSettings sessionManager;

    @Inject
    public AppPreferences prefs;

    @Inject
    public RemoteSettings remoteConfigStore;

    @Inject
    public BootstrapUrlRepository bootstrapRepository;

    /**
     * Returns the injected receiver injector, which is null if injection has not run, as in the
     * securityService process.
     */
    @Override
    public DispatchingAndroidInjector<BroadcastReceiver> a() {
        return broadcastReceiverInjector;
    }

    @Override
    public DispatchingAndroidInjector<Service> b() {
        return serviceInjector;
    }

    /**
     * Above API 28 the framework supplies the name; otherwise /proc/<pid>/cmdline is read byte by
     * byte, stopping at the first NUL (read returns 0) or end of file (read returns -1), so only
     * the process name and not its arguments is returned. Any read failure yields null.
     */
    @SuppressLint("PrivateApi")
    @Nullable
    public String currentProcessName() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        int mPid = Process.myPid();
        InputStreamReader shellInputReader = null;
        try {
            shellInputReader = new InputStreamReader(new FileInputStream("/proc/" + mPid + "/cmdline"));
            StringBuilder processName = new StringBuilder();
            int c;
            while ((c = shellInputReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (shellInputReader != null) {
                    shellInputReader.close();
                }
            } catch (Exception ignore) {
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        AppContext.appContext = getApplicationContext();


        // A null name falls through to full initialization.
        String processName = currentProcessName();
        if (processName != null) {
            // This process returns before injection and observer registration, so its injected
            // fields stay null.
            if (processName.contains("com.hubbleconnected.hubbleready:securityService")) {
                return;
            }
        }

        try {
            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Each signature is hashed with a fresh digest, and ADK is overwritten on every
            // iteration.
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.update(signature.toByteArray());
                ADK = messageDigest.digest();
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < ADK.length; i++) {
                    // Bytes are appended as signed decimals, e.g. 0xFF is written as -1.
                    s.append(ADK[i]).append(",");
                }
                t.a.a.c.a("adk - %s", s.toString());
                Log.e(TAG, "-- s " + s.toString());

            }
        } catch (Exception e) {
            // Any failure here, such as a missing package or algorithm, is only logged and startup
            // continues.
            t.a.a.c.b(Log.getStackTraceString(e));
        }

        TLSPSK.disableDebug();

        // Registered before injection; the ON_START and ON_STOP callbacks read prefs and
        // sessionManager, which are set by the injection below, and Application.onCreate finishes
        // before any activity starts.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        AppInitializer.initialize(this);


        DaggerAppComponent appComponent = (DaggerAppComponent) new DaggerAppComponent.Builder()
                .setApplication(this).build();

        // The first component must be built and inject before the second, which takes it as a
        // dependency.
        appComponent.injectApplication(this);

        AppComponent3 appComponent3 = (AppComponent3) new AppComponent3.Builder()
                .setDependency(appComponent)
                .setApplication(this).build();
        appComponent3.injectApplication(this);

        registerActivityLifecycleCallbacks(new ToastHelper());
        // Runs before the bootstrap interval is read from remoteConfigStore below.
        remoteConfig.loadDefaults();

        long bootstrapLastFetchTime = prefs.loadLong("prefs.bootstrap_server_fetch_time");

        // The remote interval is in days and converted to milliseconds; e.g. 3 days gives
        // 259,200,000 ms, so a fetch stored at time T is repeated once the clock reaches T +
        // 259,200,000.
        long bootstrapFetchIntervalDays = remoteConfigStore.getLong("bootstrap_interval");
        bootstrapFetchIntervalDays = bootstrapFetchIntervalDays * 86400000L;
        if (System.currentTimeMillis() >= bootstrapLastFetchTime + bootstrapFetchIntervalDays) {
            t.a.a.c.a("Fetch  bootstrap URL again");
            // Forces a fresh load; observeForever attaches without a lifecycle owner, so the
            // observer is not removed automatically, and it is handed the LiveData it observes.
            LiveData<Resource<BootStrapURLResponse>> data = bootstrapRepository.loadBootstrapUrl(true);
            Observer observer = new BootstrapUrlObserver(this, data);
            data.observeForever(observer);
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        if (!r.c.a.c.d().a(this)) {
            r.c.a.c.d().c(this);
        }
        IterableManager iterableManager = IterableManager.getInstance();
        iterableManager.initialize(this);

        // Play services failures are logged rather than aborting startup.
        try
        {
            a.a(getApplicationContext());
        }
        catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            t.a.a.c.b(e.getMessage());

        }
    }

    /**
     * Runs on a background thread; only the event with kind 4101 and count 24576 triggers device
     * handling, all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(DeviceValue message) {
        if (message.kind == 4101 && message.count == 24576) {
            DeviceUtils2.handleDeviceEvent(this);
        }
    }

    @Override
    public DispatchingAndroidInjector<Activity> c() {
        return activityInjector;
    }



    /**
     * Android invokes onTerminate only in emulated processes, never on production devices.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        if (r.c.a.c.d().a(this)) {
            r.c.a.c.d().d(this);
        }
    }

    /**
     * Fires when the first activity of the process starts. With one-touch streaming enabled it
     * broadcasts the stop-foreground connection action; notifications are enabled either way.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        t.a.a.c.a("Neo App in foreground");
        if (prefs.getBoolean("one_touch-streaming", false)) {
            Intent neoServiceStartIntent = new Intent("neo_connection_stop_foreground_action");
            this.sendBroadcast(neoServiceStartIntent);
        }
        sessionManager.setNotificationsEnabled(true);
    }


    /**
     * Fires after the last activity stops, with the lifecycle library's delay. With streaming
     * enabled it broadcasts the start-foreground connection action; otherwise StrConnectService is
     * stopped outright. Notifications are disabled in both cases.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        if (prefs.getBoolean("one_touch-streaming", false)) {
            Intent neoServiceStopIntent = new Intent("neo_connection_start_foreground_action");
            this.sendBroadcast(neoServiceStopIntent);

        } else {
            Intent intent = new Intent(this, StrConnectService.class);

            stopService(intent);

        }
        sessionManager.setNotificationsEnabled(false);
    }
}
