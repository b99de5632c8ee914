package com.jalbebex.android.app.ui.dashboard;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import app.events.EventViewModel;
import app.account.login.LoginViewModel;
import app.account.settings.AccountSettingsViewModel;
import app.account.settings.DeviceSettingsCallback;
import app.account.settings.DeviceSettingsRefresher;
import app.account.settings.ProfileSettingsObserver;
import app.account.settings.TodayEventsCheckObserver;
import app.analytics.IterableManager;
import app.device.DeviceFactory;
import app.prefs.AppPreferences;
import app.util.AppSettings;
import app.util.DeviceUtils;
import app.util.DeviceUtils2;
import app.util.DialogUtils;
import app.util.RemoteSettings;

import app.databinding.library.AppExecutors;
import app.api.DeviceValue;
import app.network.connect.NetworkUtils;
import app.jobs.ModeMapper;
import app.prefs2.SecurePreferences;
import app.subscription.dao.ZoneDao;
import app.subscription.dao.SubscriptionPlanDao;

import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.SecurityActivity;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.android.app.ui.fragment.MonitorMainFragment;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.jalbebex.sdk.service.PinTokenService;
import com.jalbebex.sdk.service.RefreshTokenService;
import com.hubbleconnected.hubbleready.R;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;
import com.zenvivio.libm2m.manager.M2MDeviceManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import t.a.a;

/**
 * Main screen after login. It wires the bottom navigation, keeps the user's device list in step
 * with the server and MQTT, and keeps the streaming service bound while the activity lives.
 */
@SuppressWarnings({
        "InnerClassFieldHidesOuterClassField", "InnerClassMayBeStatic", "FieldCanBeLocal"
})
public class MainActivity extends SecurityActivity implements HasSupportFragmentInjector {

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    // The toolbar is set as the support action bar again each time it is shown.
    public void setTopViewVisible(boolean visible) {
        a.c.a("toggleTopView", new Object[0]);
        toggleFlavourTopView(visible);
        if (visible) {
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void toggleBottomView(boolean visible) {
        toggleFlavourBottomView(visible);
    }

    public static StrConnectService strConnectService;

    public static boolean sdkInitialized;

    public Toolbar toolbar;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public AppExecutors appExecutors;

    @Inject
    public ZoneDao subscriptionPlanRepo;

    @Inject
    public SecurePreferences userPrefs;

    @Inject
    public RemoteSettings remoteConfig;

    @Inject
    public Application application;

    @Inject
    public AppPreferences featureFlags;

    @Inject
    public AppSettings appSettings;

    public boolean isServiceBound = false;
    public boolean flavourProfileUpdated = false;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DeviceValue value) {

        // This message only triggers the one-time flavour profile update. flavourProfileUpdated is
        // shared with both device-list observers and deviceListObserver, so the update runs at
        // most once per activity instance, whichever path reaches it first.
        if (value.kind == 4098 && value.count == 32768) {

            if (!flavourProfileUpdated) {
                flavourProfileUpdated = true;
                updateFlavourBasedUserProfile();
            }

            return;
        }
        // Only these two kinds attach a device-list observer. Every other kind falls through to
        // the superclass handler.
        if (value.kind == 4104 || value.kind == 24578) {
            Observer<List<DeviceList.DeviceData>> observer = new Observer<List<DeviceList.DeviceData>>() {
                @Override
                public void onChanged(final List<DeviceList.DeviceData> newDevices) {
                    // An empty list takes the else branch, which publishes an empty list to the
                    // ViewModel. The deviceList field is left as it was, so the next non-empty
                    // list goes through the merge path, not the first-time path.
                    if (newDevices.size() > 0) {
                        devicesSize = newDevices.size();
                        // Building Device objects runs on the disk executor. Everything that
                        // touches views is posted back to the main thread at the end of this task.
                        appExecutors.diskIO().execute(() -> {
                            // This list is filled on the disk thread and read on the main thread,
                            // so it uses a copy-on-write list.
                            List<Device> cachedDevices = new CopyOnWriteArrayList<Device>();
                            // A null deviceList means no list has been built yet, so hit counts
                            // are reset and every entry is created fresh. Later updates take the
                            // merge branch, which reuses existing Device objects by registration
                            // id.
                            if (deviceList == null) {
                                // First time
                                deviceViewModel.clearHitCounts();
                                deviceList = new ArrayList<Device>();
                                for (DeviceList.DeviceData deviceData : newDevices) {
                                    // This takes characters 2 to 5 of the registration id as the
                                    // model code, so every id must be at least 6 characters long
                                    // or substring throws. A code with no matching model yields
                                    // null, and that entry is skipped.
                                    String code = deviceData.getRegistrationId().substring(2, 6);
                                    Device device = DeviceFactory.findDevice(MainActivity.this, code);
                                    if (device == null) continue;
                                    device.setDeviceData(deviceData);
                                    // This applies when a force-upgrade version is set and the
                                    // firmware is older than it. Such a device gets view type 3,
                                    // unless it needs the QR-code compatibility check, in which
                                    // case it is dropped from both lists.
                                    if (!TextUtils.isEmpty(device.getForceUpgradeVersion()) && NetworkUtils.isOlderVersion(deviceData.getFirmwareVersion(),
                                            device.getForceUpgradeVersion())) {

                                        if (device.isQRCOdeCompatibilityCheckNeeded()) {

                                            continue;
                                        }

                                        device.setViewHolderType(3);
                                    } else {
                                        // BLE-setup devices go only to cachedDevices and never
                                        // into deviceList.
                                        if (device.getSetupMode() == Device.SETUP_MODE.BLE) {
                                            cachedDevices.add(device);
                                            continue;
                                        } else {
                                            device.setViewHolderType(0);
                                        }
                                    }

                                    // A child device talks over its parent's MQTT topics. Each
                                    // child also bumps the parent's hit count.
                                    if (device.getDeviceData().getParent() != null) {
                                        deviceViewModel.incrementHitCount(device.getDeviceData().getParent().getParentRegID());
                                        DeviceList.DeviceData parentData = DeviceUtils.findDataByRegistrationId(newDevices,
                                                device.getDeviceData().getParent().getParentRegID());
                                        device.setDeviceMqttWrapper(new DeviceMqttWrapper(parentData.getPublishTopic(),
                                                parentData.getSubscribeTopic(), mqttViewModel, MainActivity.this));
                                    } else
                                        device.setDeviceMqttWrapper(new DeviceMqttWrapper(deviceData.getPublishTopic(),
                                                deviceData.getSubscribeTopic(), mqttViewModel, MainActivity.this));

                                    // The cast requires the injected repository to be
                                    // SubscriptionPlanDao; any other implementation
                                    // throws ClassCastException here.
                                    device.setSubscriptionPlanInfo(((SubscriptionPlanDao) subscriptionPlanRepo).findByPlanId(deviceData.getPlanId()));

                                    deviceList.add(device);
                                }
                                // Analytics products and the crash-report key are refreshed only
                                // after the list is rebuilt.
                                IterableManager.getInstance().trackProducts(DeviceUtils2.getDeviceModels());
                                mHubbleCrashlytics.setStringKey("device", DeviceUtils2.getDeviceModels());
                            } else {
                                List<Device> filteredDeviceList = new ArrayList<Device>();
                                int index;
                                // This matches by registration id with a linear scan, so it costs
                                // old size times new size. Entries whose device data is null never
                                // match.
                                for (DeviceList.DeviceData newDevicesDeviceData : newDevices) {
                                    index = -1;
                                    for (int j = 0; j < deviceList.size(); j++) {

                                        if (deviceList.get(j).getDeviceData() != null
                                                && deviceList.get(j).getDeviceData().getRegistrationId()
                                                .equals(newDevicesDeviceData.getRegistrationId())) {
                                            index = j;
                                            break;
                                        }
                                    }
                                    // An existing Device keeps its MQTT wrapper and hit counts.
                                    // Only its data, plan and view type are refreshed.
                                    if (index >= 0) {
                                        Device device = deviceList.get(index);
                                        // The version check reads the new firmware directly,
                                        // because setDeviceData is only applied afterwards.
                                        if (!TextUtils.isEmpty(device.getForceUpgradeVersion()) && NetworkUtils.isOlderVersion(
                                                newDevicesDeviceData.getFirmwareVersion(), device.getForceUpgradeVersion())) {
                                            device.setViewHolderType(3);
                                        } else {
                                            if (device.getSetupMode() == Device.SETUP_MODE.BLE) {
                                                cachedDevices.add(device);
                                                continue;
                                            } else {
                                                device.setViewHolderType(0);
                                            }
                                        }
                                        // Devices missing from the new list are not copied to
                                        // filteredDeviceList, so the clear and addAll below drop
                                        // them.
                                        device.setDeviceData(newDevicesDeviceData);


                                        device.setSubscriptionPlanInfo(((SubscriptionPlanDao) subscriptionPlanRepo).findByPlanId(newDevicesDeviceData.getPlanId()));
                                        filteredDeviceList.add(device);
                                    } else {
                                        Device device = DeviceFactory.findDevice(MainActivity.this,
                                                newDevicesDeviceData.getRegistrationId().substring(2, 6));
                                        if (device == null) continue;
                                        device.setDeviceData(newDevicesDeviceData);
                                        if (!TextUtils.isEmpty(device.getForceUpgradeVersion()) && NetworkUtils.isOlderVersion(newDevicesDeviceData.getFirmwareVersion(), device.getForceUpgradeVersion())) {

                                            if (device.isQRCOdeCompatibilityCheckNeeded()) {

                                                continue;
                                            }

                                            device.setViewHolderType(3);
                                        } else {
                                            if (device.getSetupMode() == Device.SETUP_MODE.BLE) {
                                                cachedDevices.add(device);
                                                continue;
                                            } else {
                                                device.setViewHolderType(0);
                                            }
                                        }

                                        if (device.getDeviceData().getParent() != null) {
                                            deviceViewModel.incrementHitCount(device.getDeviceData().getParent().getParentRegID());
                                            DeviceList.DeviceData parentData = DeviceUtils.findDataByRegistrationId(newDevices, device.getDeviceData().getParent().getParentRegID());
                                            device.setDeviceMqttWrapper(new DeviceMqttWrapper(parentData.getPublishTopic(),
                                                    parentData.getSubscribeTopic(), mqttViewModel, MainActivity.this));
                                        } else
                                            device.setDeviceMqttWrapper(new DeviceMqttWrapper(newDevicesDeviceData.getPublishTopic(),
                                                    newDevicesDeviceData.getSubscribeTopic(), mqttViewModel, MainActivity.this));

                                        device.setSubscriptionPlanInfo(((SubscriptionPlanDao) subscriptionPlanRepo).findByPlanId(newDevicesDeviceData.getPlanId()));

                                        filteredDeviceList.add(device);
                                    }
                                }
                                // The list is replaced in place rather than reassigned, so holders
                                // of this same list object see the new contents.
                                deviceList.clear();
                                deviceList.addAll(filteredDeviceList);
                                IterableManager.getInstance().trackProducts(DeviceUtils2.getDeviceModels());
                                mHubbleCrashlytics.setStringKey("device", DeviceUtils2.getDeviceModels());
                            }

                            devicesSize = deviceList.size();
                            // The ViewModel, the bound service and the options menu all get the
                            // same list instance.
                            appExecutors.mainThread().execute(() -> {
                                updateTabs();
                                deviceViewModel.setCachedDevices(cachedDevices);
                                deviceViewModel.setDeviceList(deviceList);

                                // The service is static and null until the binding connects, so
                                // devices set before then are skipped.
                                if (strConnectService != null) {
                                    strConnectService.setDevices(deviceList);
                                }

                                invalidateOptionsMenu();

                            });
                        });

                        // This is assigned at once, on the observer's thread, before the
                        // background merge has finished.
                        deviceDataList = newDevices;


                        if (userProperty.getUserProfile() != null && !flavourProfileUpdated) {
                            flavourProfileUpdated = true;
                            updateFlavourBasedUserProfile();

                            // After a login the first tab update can run before the profile is
                            // known, so the tabs are redrawn once here and the flag is cleared.
                            if (fromLogin) {
                                fromLogin = false;
                                updateTabs(); // in case we coming from login, do it again
                            }
                        }

                        // This is queued on the disk executor after the merge task.
                        appExecutors.diskIO().execute(new DeviceSettingsRefresher(MainActivity.this));


                    } else {
                        devicesSize = 0;

                        deviceViewModel.setDeviceList(new ArrayList<>());
                        updateTabs();
                    }


                }
            };
            // Keep this in step with observeDeviceList, which handles the list the same way.
            deviceViewModel.getDeviceDataList().observe(MainActivity.this, observer);

        } else {
            super.onMessage(value);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.c.a("onCreate", new Object[0]);
        // The autofill exclusion is applied only on API 26 exactly.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            getWindow().getDecorView()
                       .setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        // The layout must be set before the views and the nav controller are looked up below.
        setContentView(R.layout.activity_main);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getInt("com.hubbleconnected.hubbleready.launch_destination", 0);
        }

        bottomNavigationView = findViewById(R.id.mainBottomNavigation);
        mNavigationController = Navigation.findNavController(this, R.id.mainBottomNavFragment);
        NavigationUI.setupWithNavController(bottomNavigationView, mNavigationController);

        this.toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(this.toolbar);

        // These ViewModels are scoped to this activity, so fragments using the same factory share
        // them.
        sessionViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        eventsViewModel = new ViewModelProvider(this, viewModelFactory).get(EventViewModel.class);

        // The session observer starts MQTT, background sync and device-list loading once a valid
        // session arrives.
        userSessionLiveData = sessionViewModel.fetchSession();
        userSessionLiveData.observe(this, sessionObserver);

        DeviceUtils2.initNative();
        // This is kept static so other screens can check whether the SDK came up.
        sdkInitialized = M2MDeviceManager.initializeSDK();
        M2MDeviceManager.setUsedDomainName(true); // We are using domain names from BE

        // The static timeout is set before the service is started, so the service reads the
        // configured value. The remote long is cast to int.
        StrConnectService.timeoutSeconds = (int) remoteConfig.getLong("neo_connection_timeout");
        try {
            Intent intent = new Intent(this, StrConnectService.class);
            startService(intent);
        } catch (IllegalStateException e) {
            //Not allowed to start service Intent comp.... without app in the foreground on O+
            Log.e(MainActivity.class.getSimpleName(), Log.getStackTraceString(e));
            e.printStackTrace();
        }

        // The service is bound as well as started, so a reference to it reaches strConnection.
        // BIND_AUTO_CREATE creates the service if it is not running.
        bindStrConnectService();

        String name = userSharedPrefUtil.getString("prefs.name", null);
        String email = userSharedPrefUtil.getString("prefs.email", null);
        String id = userSharedPrefUtil.getString("prefs.id", null);

        // Execution continues after this call, so the setters below may receive null values.
        if (name == null || email == null || id == null) {
            DeviceUtils2.handleMissingUser(this);
        }

        userProperty.setName(name);
        userProperty.setEmail(email);
        setUserIdentifier(id);
        if (name != null && email != null) {
            // The CRM identify call happens once per stored preferences. The flag is set right
            // after the call.
            boolean flag = userSharedPrefUtil.getBoolean("prefs.crm_update", false);
            if (!flag) {
                IterableManager.getInstance().identifyUser(email, id, name);
                userSharedPrefUtil.putBoolean("prefs.crm_update", true);
            }
        }

        // Any non-zero remote value enables the subscription journey.
        userProperty.setSubscriptionJourneyEnabled(mHubbleRemoteConfigUtil.getLong("subscription_journey") != 0L);

        // prevent reselect
        bottomNavigationView.setOnNavigationItemReselectedListener(
                item -> {
                    // Do nothing when current tab item is selected.
                });


        List<JobInfo> pending;
        boolean jobFound = false;
        boolean pinJobFound = false;
        // Scheduling again with the same id would replace the pending job and restart its period.
        // The job is therefore scheduled only when no pending job carries this id.
        pending = ((JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        if (pending != null && pending.size() > 0) {
            for (JobInfo jobInfo : pending) {
                if (jobInfo.getId() == ModeMapper.mapFlag(1)) {
                    jobFound = true;
                } else if (jobInfo.getId() == ModeMapper.mapFlag(2)) {
                    pinJobFound = true;
                }
            }
        }
        if (jobFound == false) {
            //Run job service to refresh the token every 6 days
            ComponentName tokenServiceComponent = new ComponentName(this,
                    RefreshTokenService.class);
            int jobId = ModeMapper.mapFlag(1);
            JobInfo.Builder builder = new JobInfo.Builder(jobId, tokenServiceComponent);
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            // The refresh runs only while the device is idle and some network is available.
            builder.setRequiresDeviceIdle(true);
            // 518400000 ms = 6 × 24 × 60 × 60 × 1000 ms, which is 6 days.
            builder.setPeriodic(518400000L);
            // Persisting the job across reboots needs the RECEIVE_BOOT_COMPLETED permission.
            // Errors from scheduling are caught below and only logged.
            builder.setPersisted(true);
            JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            try {
                int resultCode = jobScheduler.schedule(builder.build());
                if (resultCode == JobScheduler.RESULT_SUCCESS) {
                    // do nothing
                } else {
                    a.c.b("Refresh Scheduling Job - Failed", new Object[0]);
                }
            } catch (Exception e) {
                String stack = Log.getStackTraceString(e);
                a.c.b(stack, new Object[0]);
            }
        }
        if (!pinJobFound) {
            // The pin set job runs every two days; PinTokenService itself skips a run that comes early.
            JobInfo.Builder pinBuilder = new JobInfo.Builder(ModeMapper.mapFlag(2),
                    new ComponentName(this, PinTokenService.class));
            pinBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            pinBuilder.setPeriodic(172800000L);
            pinBuilder.setPersisted(true);
            try {
                ((JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE)).schedule(pinBuilder.build());
            } catch (Exception e) {
                a.c.b(Log.getStackTraceString(e), new Object[0]);
            }
        }
        // The pattern adds a literal Z, and the zone is UTC, so the string is a UTC timestamp.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // This is today's local midnight, formatted in UTC. In a zone at UTC+2 it becomes
        // 22:00:00Z of the previous day.
        final Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DATE), 0, 0, 0);
        final String startTime = dateFormat.format(mCalendar.getTime());
        LiveData<List<DeviceEventList.Events>> data = eventsViewModel.getAllCachedEvents();
        data.observe(this, new TodayEventsCheckObserver(this, data, startTime, mCalendar, dateFormat));

        if (getWindow() != null) {
            String brand = Build.MANUFACTURER;
            // The model is upper-cased so the prefix checks ignore case.
            String model = Build.MODEL.toUpperCase();
            if (brand.equalsIgnoreCase("samsung") && (model.startsWith("SM-G950") || model.startsWith("SM-G955") || model.startsWith("SM-N950") || model.startsWith("SM-N955"))) {
                //Skip this flag for these Samsung models
            } else {
                // Passing the same value as flag and mask changes only that one bit.
                getWindow().setFlags(16777216, 16777216);
            }
        }


        updateFlavourChanges();

        // The streaming rating flag is reset on every creation of this screen.
        featureFlags.saveBoolean("app_streaming_success_rating", false);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Notifications posted with ids 4 and 5 are dismissed whenever this screen is created.
            notificationManager.cancel(4);
            notificationManager.cancel(5);
        }

        appSettings.initialize();
    }

    // The application context is used, so the queued work does not hold this activity.
    public final void scheduleBackgroundSync() {
        Intent iAlarm = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
        iAlarm.setAction(BackgroundJobIntentService.ACTION_BACKGROUND_SYNC);

        BackgroundJobIntentService.enqueueWork(getApplicationContext(), iAlarm);
        BackgroundJobIntentService.enqueueWork(getApplicationContext(), new Intent(BackgroundJobIntentService.FETCH_SUBSCRIPTION_PLAN_DETAILS));
    }


    // This is registered from the session observer after a successful login. Keep it in step with
    // the observer in onMessage.
    public final void observeDeviceList() {
        deviceViewModel.getDeviceDataList().observe(MainActivity.this, new Observer<List<DeviceList.DeviceData>>() {
                @Override
                public void onChanged(final List<DeviceList.DeviceData> newDevices) {
                    // An empty list publishes an empty ViewModel list but leaves the deviceList
                    // field as it was.
                    if (newDevices.size() > 0) {
                        devicesSize = newDevices.size();
                        appExecutors.diskIO().execute(() -> {
                            List<Device> cachedDevices = new CopyOnWriteArrayList<Device>();
                            // With no list built yet, hit counts are reset and every entry is
                            // created fresh. Otherwise existing Device objects are reused by
                            // registration id.
                            if (deviceList == null) {
                                // First time
                                deviceViewModel.clearHitCounts();
                                deviceList = new ArrayList<Device>();
                                for (DeviceList.DeviceData deviceData : newDevices) {
                                    // This needs a registration id of at least 6 characters.
                                    // Characters 2 to 5 select the model, and an unknown model is
                                    // skipped.
                                    String code = deviceData.getRegistrationId().substring(2, 6);
                                    Device device = DeviceFactory.findDevice(MainActivity.this, code);
                                    if (device == null) continue;
                                    device.setDeviceData(deviceData);
                                    // Forced-upgrade devices get view type 3, unless the QR-code
                                    // check is needed, in which case they are dropped.
                                    if (!TextUtils.isEmpty(device.getForceUpgradeVersion()) && NetworkUtils.isOlderVersion(deviceData.getFirmwareVersion(),
                                            device.getForceUpgradeVersion())) {

                                        if (device.isQRCOdeCompatibilityCheckNeeded()) {

                                            continue;
                                        }

                                        device.setViewHolderType(3);
                                    } else {
                                        // BLE-setup devices are reported only through
                                        // cachedDevices.
                                        if (device.getSetupMode() == Device.SETUP_MODE.BLE) {
                                            cachedDevices.add(device);
                                            continue;
                                        } else {
                                            device.setViewHolderType(0);
                                        }
                                    }

                                    // Children use the parent's MQTT topics and increment the
                                    // parent's hit count.
                                    if (device.getDeviceData().getParent() != null) {
                                        deviceViewModel.incrementHitCount(device.getDeviceData().getParent().getParentRegID());
                                        DeviceList.DeviceData parentData = DeviceUtils.findDataByRegistrationId(newDevices,
                                                device.getDeviceData().getParent().getParentRegID());
                                        device.setDeviceMqttWrapper(new DeviceMqttWrapper(parentData.getPublishTopic(),
                                                parentData.getSubscribeTopic(), mqttViewModel, MainActivity.this));
                                    } else
                                        device.setDeviceMqttWrapper(new DeviceMqttWrapper(deviceData.getPublishTopic(),
                                                deviceData.getSubscribeTopic(), mqttViewModel, MainActivity.this));

                                    // This requires the repository to be
                                    // SubscriptionPlanDao.
                                    device.setSubscriptionPlanInfo(((SubscriptionPlanDao) subscriptionPlanRepo).findByPlanId(deviceData.getPlanId()));

                                    deviceList.add(device);
                                }
                                IterableManager.getInstance().trackProducts(DeviceUtils2.getDeviceModels());
                                mHubbleCrashlytics.setStringKey("device", DeviceUtils2.getDeviceModels());
                            } else {
                                List<Device> filteredDeviceList = new ArrayList<Device>();
                                int index;
                                for (DeviceList.DeviceData newDevicesDeviceData : newDevices) {
                                    index = -1;
                                    for (int j = 0; j < deviceList.size(); j++) {

                                        if (deviceList.get(j).getDeviceData() != null
                                                && deviceList.get(j).getDeviceData().getRegistrationId()
                                                .equals(newDevicesDeviceData.getRegistrationId())) {
                                            index = j;
                                            break;
                                        }
                                    }
                                    // Reused devices keep their MQTT wrapper. Devices absent from
                                    // the new list are removed by the clear and addAll below.
                                    if (index >= 0) {
                                        Device device = deviceList.get(index);
                                        if (!TextUtils.isEmpty(device.getForceUpgradeVersion()) && NetworkUtils.isOlderVersion(
                                                newDevicesDeviceData.getFirmwareVersion(), device.getForceUpgradeVersion())) {
                                            device.setViewHolderType(3);
                                        } else {
                                            if (device.getSetupMode() == Device.SETUP_MODE.BLE) {
                                                cachedDevices.add(device);
                                                continue;
                                            } else {
                                                device.setViewHolderType(0);
                                            }
                                        }
                                        // The firmware check above already used the new data,
                                        // which is only stored here.
                                        device.setDeviceData(newDevicesDeviceData);


                                        device.setSubscriptionPlanInfo(((SubscriptionPlanDao) subscriptionPlanRepo).findByPlanId(newDevicesDeviceData.getPlanId()));
                                        filteredDeviceList.add(device);
                                    } else {
                                        Device device = DeviceFactory.findDevice(MainActivity.this,
                                                newDevicesDeviceData.getRegistrationId().substring(2, 6));
                                        if (device == null) continue;
                                        device.setDeviceData(newDevicesDeviceData);
                                        if (!TextUtils.isEmpty(device.getForceUpgradeVersion()) && NetworkUtils.isOlderVersion(newDevicesDeviceData.getFirmwareVersion(), device.getForceUpgradeVersion())) {

                                            if (device.isQRCOdeCompatibilityCheckNeeded()) {

                                                continue;
                                            }

                                            device.setViewHolderType(3);
                                        } else {
                                            if (device.getSetupMode() == Device.SETUP_MODE.BLE) {
                                                cachedDevices.add(device);
                                                continue;
                                            } else {
                                                device.setViewHolderType(0);
                                            }
                                        }

                                        if (device.getDeviceData().getParent() != null) {
                                            deviceViewModel.incrementHitCount(device.getDeviceData().getParent().getParentRegID());
                                            DeviceList.DeviceData parentData = DeviceUtils.findDataByRegistrationId(newDevices, device.getDeviceData().getParent().getParentRegID());
                                            device.setDeviceMqttWrapper(new DeviceMqttWrapper(parentData.getPublishTopic(),
                                                    parentData.getSubscribeTopic(), mqttViewModel, MainActivity.this));
                                        } else
                                            device.setDeviceMqttWrapper(new DeviceMqttWrapper(newDevicesDeviceData.getPublishTopic(),
                                                    newDevicesDeviceData.getSubscribeTopic(), mqttViewModel, MainActivity.this));

                                        device.setSubscriptionPlanInfo(((SubscriptionPlanDao) subscriptionPlanRepo).findByPlanId(newDevicesDeviceData.getPlanId()));

                                        filteredDeviceList.add(device);
                                    }
                                }
                                deviceList.clear();
                                deviceList.addAll(filteredDeviceList);
                                IterableManager.getInstance().trackProducts(DeviceUtils2.getDeviceModels());
                                mHubbleCrashlytics.setStringKey("device", DeviceUtils2.getDeviceModels());
                            }

                            devicesSize = deviceList.size();
                            // View and menu updates must run on the main thread.
                            appExecutors.mainThread().execute(() -> {
                                updateTabs();
                                deviceViewModel.setCachedDevices(cachedDevices);
                                deviceViewModel.setDeviceList(deviceList);

                                if (strConnectService != null) {
                                    strConnectService.setDevices(deviceList);
                                }

                                invalidateOptionsMenu();

                            });
                        });

                        // This is set right away, before the background merge completes.
                        deviceDataList = newDevices;


                        if (userProperty.getUserProfile() != null && !flavourProfileUpdated) {
                            flavourProfileUpdated = true;
                            updateFlavourBasedUserProfile();

                            if (fromLogin) {
                                fromLogin = false;
                                updateTabs(); // in case we coming from login, do it again
                            }
                        }

                        // This is queued on the disk executor after the merge task.
                        appExecutors.diskIO().execute(new DeviceSettingsRefresher(MainActivity.this));


                    } else {
                        devicesSize = 0;

                        deviceViewModel.setDeviceList(new ArrayList<>());
                        updateTabs();
                    }


                }
            });
    }

    // The from_login extra is consumed once and removed from the activity's intent. The first call
    // after login therefore skips the forced fetch, and every later call fetches.
    public void refreshDeviceList() {
        if (getIntent().hasExtra("from_login")) {
            getIntent().removeExtra("from_login");
            fromLogin = true;
        } else {
            a.c.a("getDeviceOwnList", new Object[0]);
            // The force flag is cleared again by deviceListObserver once a non-loading result
            // arrives.
            deviceViewModel.setForceRefresh(true);
            a.c.a("getDeviceList", new Object[0]);
            deviceViewModel.getDeviceListResource().observe(this, this.deviceListObserver);
        }
    }


    public MutableLiveData<Boolean> deviceListLoaded = new MutableLiveData<>();

    public boolean fromLogin = false;
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = new Observer<Resource<List<DeviceList.DeviceData>>>() {
        @Override
        public void onChanged(@Nullable Resource<List<DeviceList.DeviceData>> deviceListResource) {


            if (deviceListResource != null) {

                // The observer detaches on the first result that is not LOADING, whether success
                // or error. Each refreshDeviceList call attaches it again for exactly one result.
                if (deviceListResource.status != Status.LOADING) {
                    a.c.a("Device list fetch success ", new Object[0]);
                    deviceViewModel.getDeviceListResource().removeObserver(deviceListObserver);
                    deviceViewModel.setPlanLoaded(false);
                    deviceViewModel.setForceRefresh(false);
                    deviceListLoaded.setValue(true);
                    deviceViewModel.postMessage(false);

                    // On error with no data, the previous deviceDataList is kept.
                    if (deviceListResource.data != null) {
                        deviceDataList = deviceListResource.data;
                    }

                    // If the profile update has already run, the tabs are only redrawn.
                    if (userProperty.getUserProfile() != null && !flavourProfileUpdated) {
                        flavourProfileUpdated = true;
                        updateFlavourBasedUserProfile();
                    } else {
                        updateTabs(); // redraw
                    }

                    // Device settings are loaded only when the fetch returned at least one device.
                    if (deviceListResource.data != null && deviceListResource.data.size() > 0) {
                        deviceViewModel.getSettingsList().enqueue(new DeviceSettingsCallback(MainActivity.this));
                    }
                }
            }
        }
    };



    public void bindStrConnectService() {
        Intent intent = new Intent(this, StrConnectService.class);
        bindService(intent, strConnection, BIND_AUTO_CREATE);
    }

    // The service reference is static, so it is shared by every instance of this activity and
    // cleared when the service disconnects.
    public ServiceConnection strConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            a.c.a("Neo Service is created", new Object[0]);
            StrConnectService.ServiceBinder binder = (StrConnectService.ServiceBinder) service;

            // This cast requires the service to return its own ServiceBinder, which holds for an
            // in-process bind.
            strConnectService = binder.getService();
            if (strConnectService != null) {
                strConnectService.refreshConnections();
            }

            isServiceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            strConnectService = null; // clean up on disconnect
            isServiceBound = false;
        }
    };

    public MqttViewModel mqttViewModel;

    public EventViewModel eventsViewModel;

    public List<Device> deviceList;

    public LoginViewModel sessionViewModel;

    public LiveData<Resource<UserSessionInfo>> userSessionLiveData;

    // The observer acts only on SUCCESS with a non-null session, and removes itself so the setup
    // below runs once.
    public Observer<Resource<UserSessionInfo>> sessionObserver = new Observer<Resource<UserSessionInfo>>() {

        @Override
        public void onChanged(@Nullable Resource<UserSessionInfo> userSessionInfoResource) {
            if (userSessionInfoResource != null && userSessionInfoResource.data != null && userSessionInfoResource.data.getUserSessionInfo() != null) {
                if (userSessionInfoResource.status == Status.SUCCESS) {
                    userSessionLiveData.removeObserver(this);
                    userProperty.setAuthToken(userSessionInfoResource.data.getUserSessionInfo().getAuthToken());
                    userProperty.setUserId(userSessionInfoResource.data.getUserSessionInfo().getId());
                    // MQTT credentials are set before its status is observed, so the CONNECTED
                    // handler can subscribe.
                    mqttViewModel.setUserName(userSessionInfoResource.data.getUserSessionInfo().getId()
                            , userSessionInfoResource.data.getUserSessionInfo().getAuthToken());
                    deviceViewModel.setRegistrationId(userSessionInfoResource.data.getUserSessionInfo().getAuthToken());
                    mqttViewModel.getMqttStatus().observe(MainActivity.this, mqttStatusObserver);
                    scheduleBackgroundSync();
                    // The list observer is attached before the refresh, so the fetched list has an
                    // observer waiting for it.
                    observeDeviceList();

                    refreshDeviceList();

                    deviceViewModel.getToastEvent().observe(MainActivity.this, event -> {
                        onRefreshRequested(event);
                    });
                    if (userSessionInfoResource.data.getUserSessionInfo() != null && userSessionInfoResource.data.getUserSessionInfo().getUserId() != null)
                        hubbleAnalyticsManager.setUserId(userSessionInfoResource.data.getUserSessionInfo().getUserId());
                } else if (userSessionInfoResource.status == Status.ERROR) {
                }
            }
        }
    };

    public void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
    }

    // Topics are subscribed on every transition to CONNECTED, so a reconnect subscribes again.
    public Observer<MqttStatus> mqttStatusObserver = status -> {
        if (status == MqttStatus.CONNECTED) {
            subscribeMqttTopics();
        }

    };

    // Server-app topics are subscribed only when the list is non-empty. The client-status observer
    // is attached whenever its topic exists.
    public final void subscribeMqttTopics() {
        if (this.mqttViewModel.getAppServerTopics() != null && this.mqttViewModel.getAppServerTopics().size() > 0) {
            this.mqttViewModel.subscribe(this.mqttViewModel.getAppServerTopics());
            if (this.mqttViewModel.getTopic("GENERAL_SERVER_APP") != null) {
                this.mqttViewModel.getMqttResponse(this.mqttViewModel.getTopic("GENERAL_SERVER_APP"))
                        .observe(this, appServerObserver);
            }
        }
        if (this.mqttViewModel.getTopic("CLIENT_STATUS") != null) {
            this.mqttViewModel.getMqttResponse(this.mqttViewModel.getTopic("CLIENT_STATUS"))
                    .observe(this, clientStatusObserver);
        }
    }

    // Event content is consumed once. A handled event is ignored, so a replay after a
    // configuration change does not update status twice.
    public Observer<Event<MqttResponse>> clientStatusObserver = new Observer<Event<MqttResponse>>() {

        @Override
        public void onChanged(@Nullable Event<MqttResponse> event) {
            if (event.getHasBeenHandled()) {
                return;
            }

            MqttResponse mqttResponse = event.getContentIfNotHandled();
            if (mqttResponse != null) {
                a.c.a("Mqtt message received Device regID %s status: %s ",
                        mqttResponse.getRegId(), mqttResponse.getStringResponse());

                // Only the exact strings ONLINE and OFFLINE change the status; any other value is
                // ignored.
                if ("ONLINE".equals(mqttResponse.getStringResponse())) {
                    deviceViewModel.setDeviceNotify(mqttResponse.getRegId(), true);
                } else if ("OFFLINE".equals(mqttResponse.getStringResponse())) {
                    deviceViewModel.setDeviceNotify(mqttResponse.getRegId(), false);
                }
            }
        }
    };

    public Observer<Event<MqttResponse>> appServerObserver = new Observer<Event<MqttResponse>>() {

        @Override
        public void onChanged(@Nullable Event<MqttResponse> event) {

            if (event.getHasBeenHandled()) {
                return;
            }
            MqttResponse mqttResponse = event.getContentIfNotHandled();
            if (mqttResponse != null) {

                a.c.a("Mqtt message received : %s", mqttResponse.getPacketV2().getHeaderv2().getCommand());

                // Only SET_DEVICE_STATUS responses with an OK code are acted on. Every status item
                // in the response is processed in order.
                if (mqttResponse.getPacketV2().getHeaderv2().getCommand() == CommandTypes.Commands.SET_DEVICE_STATUS && mqttResponse.getPacketV2().getHeaderv2().getCode() == ResponseCodes.StatusCodes.OK) {
                    List<AttributeTypes.DeviceStatusAttribute> deviceStatusList = mqttResponse.getPacketV2().getHeaderv2().getAttribute().getDeviceStatusAttributeList();
                    for (AttributeTypes.DeviceStatusAttribute statusItem : deviceStatusList) {
                        if (statusItem.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.REGISTERED) {
                            // A newly registered device triggers a full list fetch.
                            refreshDeviceList();

                        } else if (statusItem.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.DELETED) {
                            deviceViewModel.clearDeviceStatus(statusItem.getMacAddress());

                        } else if (statusItem.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_IN_PROGRESS) {
                            SecurePreferences.SecureEditor editor = userPrefs.edit();
                            // The firmware status key is per MAC address. Its value is 1 while in
                            // progress, 2 when completed and 0 when failed.
                            editor.putInt("firmware_upgrade_status_key" + statusItem.getMacAddress(), 1);
                            // commit writes synchronously, so the value is stored before the next
                            // item is handled.
                            editor.commit();
                        } else if (statusItem.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_COMPLETED) {
                            SecurePreferences.SecureEditor editor = userPrefs.edit();
                            editor.putInt("firmware_upgrade_status_key" + statusItem.getMacAddress(), 2);
                            editor.commit();

                            // The device lookup needs a matching MAC in the current deviceList. If
                            // none is found, no notification is shown, but the list is still
                            // refreshed.
                            Device device = deviceViewModel.findDeviceByMac(statusItem.getMacAddress(), deviceList);
                            if (device != null && device.getDeviceData() != null) {
                                Notification notification = new NotificationCompat.Builder(MainActivity.this, "device_hubble_id")
                                        .setSmallIcon(R.drawable.ic_stat_notification)
                                        .setPriority(NotificationCompat.PRIORITY_MIN)
                                        .setCategory(NotificationCompat.CATEGORY_SERVICE)
                                        .setContentTitle(device.getDeviceData().getName())
                                        .setContentText(getString(R.string.firmware_upgrade_completed))
                                        .build();
                                // The notification id is fixed, so a later completion replaces an
                                // earlier one that is still showing.
                                NotificationManagerCompat.from(MainActivity.this).notify(100, notification);
                            }
                            refreshDeviceList();

                            // On completion the status key and the OTA start time are both
                            // removed, so the stored 2 lasts only briefly.
                            SecurePreferences.SecureEditor editor2 = userPrefs.edit();
                            editor2.delegate.remove("firmware_upgrade_status_key" + statusItem.getMacAddress());
                            editor2.commit();

                            SecurePreferences.SecureEditor editor3 = userPrefs.edit();
                            editor3.delegate.remove("ota_start_time" + statusItem.getMacAddress());
                            editor3.commit();


                        } else if (statusItem.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_FAILED) {
                            SecurePreferences.SecureEditor editor = userPrefs.edit();
                            editor.putInt("firmware_upgrade_status_key" + statusItem.getMacAddress(), 0);
                            editor.commit();
                        } else if (statusItem.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.ONLINE) {
                            deviceViewModel.setDeviceEnabled(mqttResponse.getMacAddress(), true);
                        } else if (statusItem.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.OFFLINE) {
                            deviceViewModel.setDeviceEnabled(mqttResponse.getMacAddress(), false);
                        }
                    }
                }

            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        a.c.a("onDestroy", new Object[0]);
        // The try catch covers the IllegalArgumentException that unbindService throws when the
        // connection is not registered. Either way the flag ends up false.
        if (isServiceBound) {
            try {
                unbindService(strConnection);
                isServiceBound = false;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                isServiceBound = false;
            }
        }

        long lastClearTime = mAppSharedPrefUtil.getLong("clear_glide_cache_key", 0L);
        // A zero timestamp means no clear has been recorded yet. The first run only stores the
        // current time.
        if (lastClearTime == 0L) {
            mAppSharedPrefUtil.putLong("clear_glide_cache_key", System.currentTimeMillis());
        } else {
            // The check runs only in onDestroy, so a clear happens on the first destroy at least
            // 30 days after the last one. If the clock has gone back, since is negative and
            // nothing is cleared.
            long since = System.currentTimeMillis() - lastClearTime;
            // 30 × 24 × 60 × 60 × 1000 ms = 2,592,000,000 ms.
            long diff = 2592000000L; // 30 days
            if (since >= diff) {
                b.e.a.b_2.b(this).b(); // clear glide cache every 30 days

                Intent iAlarm = new Intent(this, BackgroundJobIntentService.class);
                iAlarm.setAction(BackgroundJobIntentService.ACTION_CLEAR_CACHE);

                BackgroundJobIntentService.enqueueWork(this, iAlarm);

                // The timestamp is reset only after the clear work has been queued.
                mAppSharedPrefUtil.putLong("clear_glide_cache_key", System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as -1. Any source other than 100, including a missing extra, stops
        // background monitoring.
        int launchSource = intent.getIntExtra("com.hubbleconnected.hubbleready.launch_src", -1);
        String info = "onNewIntent " + launchSource;
        a.c.a(info, new Object[0]);

        if (appSettings.isBackgroundMonitoring() && launchSource != 100) {
            a.c.a("Bg monitoring..Sending stop stream braodcast", new Object[0]);
            Intent local = new Intent();
            local.setAction("bg_monitor_stop");
            this.sendBroadcast(local);
        }
        // setIntent is not called, so these extras are read only from the new intent.
        // refreshDeviceList still checks the original one.
        if (intent.hasExtra("from_setup")) {
            refreshDeviceList();
        } else if (intent.hasExtra("from_camera_setup")) {
            // Clearing the tab lets the next tab update choose it again. The MQTT topics are
            // subscribed again after camera setup.
            currentTab = null; // reset
            toggleBottomView(true);
            subscribeMqttTopics();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // A pending profile registration is sent each time the screen pauses, with the current
        // auth token.
        if (appSettings.isAccountProfilePending()) {
            AccountSettingsViewModel asvm = new ViewModelProvider(this, viewModelFactory).get(AccountSettingsViewModel.class);
            String authToken = userProperty.getAuthToken();
            asvm.registerProfile(authToken, "IS_ACCOUNT_PROFILE")
                    .observe(this, new ProfileSettingsObserver(MainActivity.this, asvm));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        a.c.a("onStart", new Object[0]);
        // The value is reread on every start, so remote changes take effect without recreating the
        // activity.
        DeviceUtils2.modelSupportDisable = remoteConfig.getString("model_support_disable");
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        a.c.a("onUserLeaveHint", new Object[0]);
        // Picture-in-picture exists from API 26, so the check is skipped on older releases.
        if (Build.VERSION.SDK_INT >= 26){
            Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment);
            if (navHostFragment != null) {
                // The code walks the nav host, then the monitor fragment's nested nav host, to
                // reach the camera view.
                List<Fragment> fragmentList = navHostFragment.getChildFragmentManager().getFragments();
                for (Fragment fragment : fragmentList){
                    if (fragment instanceof MonitorMainFragment){
                        Fragment fragmentChild =  fragment.getChildFragmentManager().findFragmentById(R.id.monitorBottomNavFragment);
                        if (fragmentChild != null){
                            List<Fragment> fragmentChildList = fragmentChild.getChildFragmentManager().getFragments();
                            for (Fragment fragmentItem : fragmentChildList){
                                // PiP starts only for a visible, attached camera view when the
                                // device supports it, PiP is allowed, and the user has enabled it.
                                // Only the first match enters PiP.
                                if (fragmentItem instanceof CameraViewFragment && fragmentItem.isAdded() && fragmentItem.isVisible()
                                        && DialogUtils.hasPictureInPictureFeature(this) && DialogUtils.isPictureInPictureAllowed(this)
                                        && appSettings.isPictureInPictureEnabled()){
                                    ((CameraViewFragment)fragmentItem).enterPipMode();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for 1017 are forwarded only when they are OK or CANCELED. Other result codes are
        // not forwarded.
        if (requestCode == 1017 && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)){
            Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment);
            if (navHostFragment != null) {
                // The result is passed to the events and camera fragments nested under the monitor
                // fragment.
                List<Fragment> fragmentList = navHostFragment.getChildFragmentManager().getFragments();
                for (Fragment fragment : fragmentList){
                    if (fragment instanceof MonitorMainFragment){
                        Fragment fragmentChild =  fragment.getChildFragmentManager().findFragmentById(R.id.monitorBottomNavFragment);
                        if (fragmentChild != null){
                            List<Fragment> fragmentChildList = fragmentChild.getChildFragmentManager().getFragments();
                            for (Fragment fragmentItem : fragmentChildList){
                                if (fragmentItem instanceof EventsFragment){
                                    ((EventsFragment)fragmentItem).onActivityResult(requestCode,resultCode,data);
                                } else if (fragmentItem instanceof CameraViewFragment){
                                    ((CameraViewFragment)fragmentItem).onActivityResult(requestCode,resultCode,data);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void onRefreshRequested(Event request) {

        // Event content is consumed once, so a repeated delivery does not trigger a second
        // refresh.
        if (request.getHasBeenHandled()) {
            return;
        }

        Boolean refresh = (Boolean) request.getContentIfNotHandled();
        // A null payload is ignored, and false does nothing.
        if (refresh == null) {
            return;
        }
        if (refresh) {
            refreshDeviceList();
        }
    }

    // This requires the toolbar, which onCreate assigns after setContentView.
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    public void showHomeTitle(boolean show) {
        // The home title is set only when shown. Hiding leaves the previous title in place.
        if (show) {
            this.toolbar.setVisibility(View.VISIBLE);
            this.toolbar.setTitle(getResources().getString(R.string.home));
        } else {
            this.toolbar.setVisibility(View.GONE);
        }
    }
}
