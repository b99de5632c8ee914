/*
 * Runs background work items queued through enqueue, choosing what to do in onHandleWork by
 * comparing the intent's action with the constants below. Most branches read the stored session,
 * add its auth token to the common request headers and start an asynchronous API call whose
 * callback receives this service. Other branches work locally: they recompute the plan and seat
 * state, write device settings, clear stored data on logout, copy bundled images into app files,
 * or rebuild the device model map. State is shared through injected DAOs, repositories and
 * preference stores, and several fields hold the same types under other names. Timestamps kept in
 * appPreferences limit how often plans, subscription details and device capabilities are fetched
 * again.
 */
package com.jalbebex.android.app.sync.service;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import app.account.data.MotherProfile;
import app.analytics.IterableManager;
import app.api.DeviceValue;
import app.data.repository.AccountRepository;
import app.data.repository.DeviceRepository;
import app.data.repository.EventRepository;
import app.data.repository.EventSummaryRepository;
import app.data.repository.MediaRepository;
import app.data.repository.ProfileRepository;
import app.data.repository.EvriVoRepository;
import app.databinding.library.AppExecutors;
import app.network.NetworkConfig;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.storage.PrefsStore;
import app.prefs2.SecurePreferences;
import app.security2.KeyStoreCrypto;
import app.subscription.dao.AccountDao;
import app.subscription.dao.BootStrapUrlDaoImpl;
import app.subscription.dao.DeviceModelCapabilityDao;
import app.subscription.dao.DeviceModelCapabilityDaoImpl;
import app.subscription.dao.PlanStateDao;
import app.subscription.dao.ReservedDao;
import app.subscription.dao.SubscriptionDao;
import app.subscription.dao.UserPlanDao;
import app.subscription.dao.UserPlanDaoImpl;
import app.subscription.dao.ZoneDao;
import app.sync.callback.RegisterProfileCallback;
import app.sync.callback.DeleteMediaCallback;
import app.sync.callback.DeviceCapabilityCallback;
import app.sync.callback.CurrencyCallback;
import app.sync.callback.UserDetailsCallback;
import app.sync.callback.UserPlanCallback;
import app.sync.callback.DeviceListCallback;
import app.sync.callback.SubscriptionPlanCallback;
import app.sync.callback.ProfileSaveCallback;
import app.sync.callback.ProfileImageUpdateCallback;
import app.sync.callback.FeaturesCallback;
import app.sync.callback.FileDownloadCallback;
import app.util.AppSettings;
import app.util.DeviceUtils2;
import app.util.RemoteSettings;
import dagger.android.AndroidInjection;
import remote.api.BootstrapApi;
import remote.api.MainApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.service.FlavourJobIntentService;
import com.jalbebex.sdk.model.entity.BabyProfile;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.request.media.MediaDeleteRequest;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;
import com.jalbebex.sdk.mqtt.MqttConnection;
import com.hubbleconnected.hubbleready.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import p.v;
import p.w;

public class BackgroundJobIntentService extends FlavourJobIntentService {


    // fetch bootstrap URL
    public static final String FETCH_BOOTSTRAP_URL = BackgroundJobIntentService.class.getName() + ".fetch_bootstrap_url";

    /**
     * Each action and extra key is this class's full name plus a suffix. A sender must use these
     * constants so its strings match the comparisons in onHandleWork.
     */
    public static final String LOGOUT = BackgroundJobIntentService.class.getName() + ".logout";
    /**
     * Despite its place among the actions, FORCE_LOGOUT is read only as a boolean extra on a
     * LOGOUT intent; no branch handles it as an action.
     */
    public static final String FORCE_LOGOUT = BackgroundJobIntentService.class.getName() + ".force_logout";
    public static final String FETCH_PROFILE_URL = BackgroundJobIntentService.class.getName()+ ".fetch_profile_url";

    // fetch subscription plan details
    public static final String FETCH_SUBSCRIPTION_PLAN_DETAILS = BackgroundJobIntentService.class.getName() + ".fetch_subscription_plan_details";
    public static final String JOB_ACTION_CLEAR_GLIDE = BackgroundJobIntentService.class.getName() + ".job_action_clear_glide";
    public static final String JOB_ACTION_ACCOUNT_PROFILE = BackgroundJobIntentService.class.getName() + ".job_action_account_profile";
    public static final String JOB_UPDATE_ACCOUNT_PROFILE = BackgroundJobIntentService.class.getName() + ".job_update_account_profile";
    public static final String JOB_UPDATE_ACCOUNT_PIC = BackgroundJobIntentService.class.getName() + ".job_update_account_pic";
    public static final String JOB_DOWNLOAD_PROFILE = BackgroundJobIntentService.class.getName() + ".job_download_profile";
    public static final String JOB_UPDATE_CONSENT = BackgroundJobIntentService.class.getName() + ".job_update_consent";
    public static final String JOB_GET_USER_PLAN = BackgroundJobIntentService.class.getName() + ".job_get_user_plan";
    public static final String JOB_GET_CURRENCY_ME = BackgroundJobIntentService.class.getName() + ".job_get_currency_me";
    public static final String JOB_UPDATE_USER_PLAN = BackgroundJobIntentService.class.getName() + ".job_update_user_plan";
    public static final String JOB_MEDIA_DELETE = BackgroundJobIntentService.class.getName() + ".job_media_delete";
    public static final String JOB_DOWNLOAD_MULTIPLE_PROFILE = BackgroundJobIntentService.class.getName() + ".job_download_multiple_profile";
    public static final String JOB_MVR_PLAN_APPLIED = BackgroundJobIntentService.class.getName() + ".job_mvr_plan_applied";
    public static final String JOB_DEVICE_LIST_UPDATED = BackgroundJobIntentService.class.getName() + ".job_device_list_updated";
    public static final String JOB_DEVICE_CAPABILITY = BackgroundJobIntentService.class.getName() + ".job_device_capability";
    public static final String UPDATE_ACCOUNT_PROFILE = BackgroundJobIntentService.class.getName() + ".update_account_profile";
    public static final String UPDATE_ACCOUNT_PICTURE = BackgroundJobIntentService.class.getName() + ".update_account_picture";

    public static final String EXTRA_PROFILE_SETTINGS_ID = BackgroundJobIntentService.class.getName() + ".extra_profile_settings_id";
    public static final String EXTRA_PROFILE_LINK = BackgroundJobIntentService.class.getName() + ".extra_profile_link";
    public static final String EXTRA_ACCOUNT_CONSENT = BackgroundJobIntentService.class.getName() + ".extra_account_consent";
    public static final String EXTRA_USER_PLAN_FORCE = BackgroundJobIntentService.class.getName() + ".extra_user_plan_force";
    /**
     * These three suffixes start without a dot, so the key is the class name run straight into
     * "job.extra...". Callers should pass the constant rather than build the string themselves.
     */
    public static final String EXTRA_REG_ID = BackgroundJobIntentService.class.getName() + "job.extra.reg_id";
    public static final String EXTRA_MEDIA_NAME = BackgroundJobIntentService.class.getName() + "job.extra.media_name";
    public static final String EXTRA_MEDIA_TYPE = BackgroundJobIntentService.class.getName() + "job.extra.media_type";

    public static final String EXTRA_PROFILE_LIST_DETAILS = BackgroundJobIntentService.class.getName() + ".extra_profile_list_details";

    public static final String EXTRA_FORCE_FETCH = BackgroundJobIntentService.class.getName() + ".extra.force.fetch";

    public static final String EXTRA_DEVICE_MAC = BackgroundJobIntentService.class.getName() + ".extra.device_mac";

    public static final String EXTRA_PLAN_APPLIED = BackgroundJobIntentService.class.getName() + ".extra.plan_applied";

    // Names the callers use for the actions and extras above.
    public static final String ACTION_CLEAR_CACHE = JOB_ACTION_CLEAR_GLIDE;
    public static final String ACTION_UPDATE_FEATURES = JOB_UPDATE_CONSENT;
    public static final String EXTRA_FEATURES = EXTRA_ACCOUNT_CONSENT;
    public static final String ACTION_UPDATE_PROFILE_SETTINGS = JOB_UPDATE_ACCOUNT_PROFILE;
    public static final String EXTRA_REGISTER_PROFILE = UPDATE_ACCOUNT_PROFILE;
    public static final String EXTRA_PROFILE_ID = EXTRA_PROFILE_SETTINGS_ID;
    /**
     * Profile-image updates go to the single-download branch, and the picture path travels in the
     * profile-link extra.
     */
    public static final String ACTION_UPDATE_PROFILE_IMAGE = JOB_DOWNLOAD_PROFILE;
    public static final String EXTRA_PICTURE_PATH = EXTRA_PROFILE_LINK;
    /**
     * Both names map to the multi-profile download branch, and the two extra names below both map
     * to its profile list.
     */
    public static final String ACTION_SAVE_BABY_PROFILES = JOB_DOWNLOAD_MULTIPLE_PROFILE;
    public static final String BACKGROUND_JOB_DOWNLOAD_PROFILE_IMG = JOB_DOWNLOAD_MULTIPLE_PROFILE;
    public static final String EXTRA_BABY_PROFILES = EXTRA_PROFILE_LIST_DETAILS;
    public static final String BACK_JOB_DOWNLOAD_PROFILE_IMG_PARAM = EXTRA_PROFILE_LIST_DETAILS;
    /**
     * Device sync runs the capability branch, and EXTRA_FORCE_SYNC is the flag that skips its
     * interval check.
     */
    public static final String ACTION_SYNC_DEVICES = JOB_DEVICE_CAPABILITY;
    public static final String EXTRA_FORCE_SYNC = EXTRA_FORCE_FETCH;
    /**
     * Clearing data is the logout branch, and pulling device settings fetches the owned-device
     * list.
     */
    public static final String ACTION_CLEAR_DATA = LOGOUT;
    public static final String ACTION_GET_USER_PROPERTIES = FETCH_PROFILE_URL;
    public static final String ACTION_PULL_DEVICE_SETTINGS = JOB_DEVICE_LIST_UPDATED;
    /**
     * All three sync names resolve to the same string, so each one only starts the account profile
     * fetch.
     */
    public static final String ACTION_START_SYNC = JOB_ACTION_ACCOUNT_PROFILE;
    public static final String ACTION_BACKGROUND_SYNC = JOB_ACTION_ACCOUNT_PROFILE;
    public static final String ACTION_SYNC_DATA = JOB_ACTION_ACCOUNT_PROFILE;
    // No branch below handles these two actions, so their work items end without effect.
    public static final String ACTION_UPDATE_LANGUAGE = BackgroundJobIntentService.class.getName() + ".update_language";
    public static final String ACTION_UPDATE_USER_LANGUAGE = ACTION_UPDATE_LANGUAGE;
    public static final String ACTION_PUSH_DEVICE_SETTINGS = BackgroundJobIntentService.class.getName() + ".push_device_settings";
    public static final String EXTRA_WITH_PROGRESS = BackgroundJobIntentService.class.getName() + ".extra.with_progress";

    public static final String TAG = BackgroundJobIntentService.class.getSimpleName();

    /**
     * Looked up by plan name in updateDeviceLimit and by plan type in notifyPlansUpdated to find
     * subscription plan limits and flags.
     */
    @Inject
    public ZoneDao zoneDao;
    @Inject
    public UserPlanDao userPlanDao;
    @Inject
    public MainApi mainApi;
    @Inject
    public MotherProfile motherProfile;
    @Inject
    public PrefsStore prefs2;
    @Inject
    public RemoteSettings remoteSettings;

    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public UserPreferences userPreferences;
    @Inject
    public BootstrapApi bootstrapApi;

    @Inject
    public AccountRepository accountRepository;

    @Inject
    public DeviceRepository deviceRepository;

    @Inject
    public DeviceModelCapabilityDao deviceModelCapabilityDao;
    @Inject
    public EvriVoRepository evriVoRepository;

    @Inject
    public EventSummaryRepository eventSummaryRepository;

    @Inject
    public ProfileRepository profileRepository;

    @Inject
    public AppPreferences appPreferences;

    @Inject
    public DevicePreferences devicePreferences;

    @Inject
    public EventRepository eventRepository;

    @Inject
    public UserPreferences userPrefs;

    @Inject
    public AppExecutors appExecutors;

    @Inject
    public SecurePreferences securePreferences;

    @Inject
    public AppSettings appSettings;

    /**
     * Cast to AccountDao wherever the stored session or the bootstrap rows are needed, so the
     * injected instance must also be an AccountDao.
     */
    @Inject
    public SubscriptionDao subscriptionDao;

    /**
     * A second RemoteSettings field; updateDeviceLimit reads the camera model list through it.
     */
    @Inject
    public RemoteSettings cameraSettings;
    /**
     * Cast to BootStrapUrlDaoImpl both to list reserved devices and to save device settings in the
     * MVR branch.
     */
    @Inject
    public ReservedDao reservedDao;

    /**
     * On logout it is disconnected first and its certificates are cleared afterwards.
     */
    @Inject
    public MqttConnection mqttConnection;

    /**
     * Profiles; the profile callbacks store each profile through it.
     */
    @Inject
    public PlanStateDao profileDao;

    // The callbacks reach the session, the stored user, the profile API and the fetch times
    // through these names.
    @Inject
    public AppSettings userSession;
    @Inject
    public AppSettings settings;
    @Inject
    public SubscriptionDao accountDao;
    @Inject
    public UserPreferences prefs;
    @Inject
    public MainApi profileApi;
    @Inject
    public AppPreferences timestamps;

    /**
     * Every item is queued under the same job id, 0x100 (256). Changing it changes the id that all
     * callers of this class share.
     */
    public static void enqueue(Context context, Intent intent) {
        enqueueWork(context, BackgroundJobIntentService.class, 0x100, intent);
    }

    /**
     * Same as enqueue, under the other name callers use.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueue(context, intent);
    }

    /**
     * Because String.matches must match the whole input, only a string of exactly four digits, a
     * dash, two digits, a dash and two digits counts as already converted.
     */
    public String datePattern = "([0-9]{4})-([0-9]{2})-([0-9]{2})";

    /**
     * Sets the seat count to the current plan's device maximum, minus reserved devices that match
     * every condition below. For example, a plan with 5 max devices and 2 matching devices gives 3
     * seats. Nothing changes when no plan is found for the stored plan name.
     */
    private void updateDeviceLimit() {

        SubscriptionPlanInfo subscriptionPlanInfo = zoneDao.findByPlanId(appSettings.getPlanName());
        if(subscriptionPlanInfo != null){
            appSettings.applySeatCount(subscriptionPlanInfo.getMaxDevices());
            int noOfUnmanagedDevices = 0;
            // A device counts only if its model is in the remote no-plan model list, it has a
            // parent with a parent id, its model starts with "070", and its plan id equals the
            // current plan name, ignoring case.
            List<DeviceList.DeviceData> reservedDevices = ((BootStrapUrlDaoImpl) reservedDao).getDevices();
            for (DeviceList.DeviceData deviceData : reservedDevices) {
                final String cameraModel= DeviceUtils2.getCameraModel(deviceData.getRegistrationId());
                // The model list is one remote string, so contains is a substring test on that
                // string rather than a lookup in a list.
                if(cameraSettings.getString("no_plan_camera_model_list").contains(cameraModel)
                &&  deviceData.getParent() !=null &&  deviceData.getParent().getParentId()!=null   && cameraModel.startsWith("070") && deviceData.getPlanId() != null && deviceData.getPlanId().equalsIgnoreCase(appSettings.getPlanName())) {
                    noOfUnmanagedDevices++;
                }
            }
            appSettings.setSeatCount(subscriptionPlanInfo.getMaxDevices() - noOfUnmanagedDevices);
        }
    }

    /**
     * Fetches the bootstrap response asynchronously. Only a successful response with a body is
     * stored; failures and error responses leave the stored copy and its fetch time unchanged.
     */
    private void fetchBootstrapUrl() {
        bootstrapApi.getBootstrapInfo(NetworkConfig.buildHeaders(getApplication())).enqueue(new Callback<BootStrapURLResponse>() {
            @Override
            public void onResponse(Call<BootStrapURLResponse> call, Response<BootStrapURLResponse> response) {
                if (response.isSuccessful()) {
                    final BootStrapURLResponse bootStrapURLResponse = response.body();
                    if (bootStrapURLResponse != null) {
                        // The fetch time is written before the response itself, so it records when
                        // the reply arrived.
                        appPreferences.saveLong("prefs.bootstrap_server_fetch_time",
                                System.currentTimeMillis());

                        Gson gson = new Gson();
                        // The response is turned into JSON with Gson, encrypted with the secure
                        // preferences key, written through the editor's delegate and committed
                        // synchronously.
                        SecurePreferences.Editor editor = securePreferences.edit();
                        String json = gson.toJson(bootStrapURLResponse);
                        // the stored response is encrypted with the preferences key
                        String encrypted = KeyStoreCrypto.encryptWithKey(securePreferences.encryptionKey, json);
                        editor.delegate.putString("prefs.bootstrap_response", encrypted);
                        editor.commit();

                        // The database update runs on the disk executor instead of the network
                        // callback thread. The old bootstrap rows are cleared before the new
                        // response is inserted, within the same runnable.
                        appExecutors.diskIO().execute(new Runnable() {
                            @Override
                            public void run() {
                                ((AccountDao) subscriptionDao).clearBootStrapStatementRun();
                                ((AccountDao) subscriptionDao).insertBootStrapUrl(bootStrapURLResponse);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<BootStrapURLResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Chooses one stored plan in order of priority and copies it into appSettings: the active plan
     * first, then the first canceled plan, then the first expired plan, and otherwise the
     * free-plan string. Seats are recomputed only for active and canceled plans.
     */
    public void notifyPlansUpdated() {

        UserPlanInfo userPlanInfo = ((UserPlanDaoImpl) userPlanDao).getActivePlan();
        if (userPlanInfo != null) {
            // For active and canceled plans the second argument is false; for expired and free it
            // is true. The billing id receives the plan's expiry value and the promo code receives
            // its plan state.
            appSettings.setPlan(userPlanInfo.getPlanId(), false);
            appSettings.setPlanName(userPlanInfo.getPlanLabel());
            appSettings.setBillingId(userPlanInfo.getExpireAt());
            appSettings.setPromoCode(userPlanInfo.getPlanState());
            updateDeviceLimit();
        } else {
            UserPlanInfo[] canceled = ((UserPlanDaoImpl) userPlanDao).getCanceledPlans();
            if (canceled.length > 0) {
                UserPlanInfo planInfo = canceled[0];
                appSettings.setPlan(planInfo.getPlanId(), false);
                appSettings.setPlanName(planInfo.getPlanLabel());
                appSettings.setBillingId(planInfo.getExpireAt());
                appSettings.setPromoCode(planInfo.getPlanState());
                updateDeviceLimit();
            } else {
                UserPlanInfo[] expired = ((UserPlanDaoImpl) userPlanDao).getExpiredPlans();
                if (expired.length > 0) {
                    UserPlanInfo planInfo = expired[0];
                    appSettings.setPlan(planInfo.getPlanId(), true);
                    appSettings.setPlanName(planInfo.getPlanLabel());
                    appSettings.setBillingId(planInfo.getExpireAt());
                    appSettings.setPromoCode(planInfo.getPlanState());
                } else {
                    // With no active, canceled or expired plan, only the plan is set; name,
                    // billing id, promo code and seats keep their previous values.
                    appSettings.setPlan(getResources().getString(R.string.free_plan), true);
                }
            }
        }
        // This runs whichever plan was chosen. The first FREE_TRIAL plan's two flags go to
        // setMutedAlerts and setAlertsEnabled, and both are left as they are when there is no such
        // plan.
        final SubscriptionPlanInfo subscriptionPlanInfo = zoneDao.findFirstByPlanType("FREE_TRIAL");
        if (subscriptionPlanInfo != null) {
            appSettings.setMutedAlerts(subscriptionPlanInfo.isIsEvriVo());
            appSettings.setAlertsEnabled(subscriptionPlanInfo.isIsVideoAnalytics());
        }
        r.c.a.c.d().b(new DeviceValue(4102, 24577));
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so every injected field is filled before any work
        // item reaches onHandleWork.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onHandleWork(Intent intent) {
        // Items without an intent or action are dropped. Actions are otherwise compared ignoring
        // case, and the first matching branch wins; an action that matches no branch does nothing.
        if (intent == null || intent.getAction() == null) {
            return;
        }

        if (FETCH_PROFILE_URL.compareToIgnoreCase(intent.getAction()) == 0) {
            // This session check repeats in the branches below: with no stored session or no user
            // session info, the branch quietly does nothing. A fresh header map from buildHeaders
            // gets the session's token as X-Auth-Token for each call.
            final UserSessionInfo sessionInfo = ((AccountDao) subscriptionDao).getSessionInfo();
            if (sessionInfo != null && sessionInfo.getUserSessionInfo() != null) {
                final String token = sessionInfo.getUserSessionInfo().getAuthToken();
                Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());
                headers.put("X-Auth-Token", token);
                mainApi.getUserDetails(headers).enqueue(new UserDetailsCallback(this));
            }
        } else if (FETCH_BOOTSTRAP_URL.compareToIgnoreCase(intent.getAction()) == 0) {
            fetchBootstrapUrl();
        } else if (JOB_DEVICE_LIST_UPDATED.compareToIgnoreCase(intent.getAction()) == 0) {
            final UserSessionInfo sessionInfo = ((AccountDao) subscriptionDao).getSessionInfo();
            if (sessionInfo != null && sessionInfo.getUserSessionInfo() != null) {
                final String token = sessionInfo.getUserSessionInfo().getAuthToken();
                Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());
                headers.put("X-Auth-Token", token);
                mainApi.getOwnedDevices(headers).enqueue(new DeviceListCallback(this));
            }
        }
        else if (JOB_GET_USER_PLAN.compareToIgnoreCase(intent.getAction()) == 0) {
            // A refresh is forced by the extra, or happens when more than 300000 ms (five minutes)
            // have passed since "user_plan_interval". For example, a value saved 200000 ms ago
            // skips the call and only recomputes from stored plans. With no saved value the
            // default 0 makes the elapsed time larger than five minutes.
            boolean forceRefresh = intent.getBooleanExtra(EXTRA_USER_PLAN_FORCE,
                    false);
            long fiveMin = 5 * 60 * 1000;
            if ((System.currentTimeMillis() - appPreferences.getLong("user_plan_interval", 0L))
                    > fiveMin || forceRefresh

            ) {
                final UserSessionInfo sessionInfo = ((AccountDao) subscriptionDao).getSessionInfo();
                if (sessionInfo != null && sessionInfo.getUserSessionInfo() != null) {
                    final String token = sessionInfo.getUserSessionInfo().getAuthToken();
                    Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());
                    headers.put("X-Auth-Token", token);
                    mainApi.getUserPlanDetails(headers).enqueue(new UserPlanCallback(this));
                }
            } else {
                notifyPlansUpdated();
            }
        }
        else if (JOB_UPDATE_USER_PLAN.compareToIgnoreCase(intent.getAction()) == 0) {
            // Recomputes plan state from the stored plans without any network call.
            notifyPlansUpdated();
        } else if (JOB_UPDATE_CONSENT.compareToIgnoreCase(intent.getAction()) == 0) {
            // The same features array is sent in the request and handed to the callback.
            final Features[] features = (Features[]) intent.getSerializableExtra(
                    EXTRA_ACCOUNT_CONSENT);
            final UserSessionInfo sessionInfo = ((AccountDao) subscriptionDao).getSessionInfo();
            if (sessionInfo != null && sessionInfo.getUserSessionInfo() != null) {
                final String token = sessionInfo.getUserSessionInfo().getAuthToken();
                Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());
                headers.put("X-Auth-Token", token);
                mainApi.updateUserConsents(headers, features).enqueue(new FeaturesCallback(this, features));
            }
        } else if (JOB_UPDATE_ACCOUNT_PROFILE.compareToIgnoreCase(intent.getAction()) == 0) {
            // The profile payload is read under UPDATE_ACCOUNT_PROFILE, which callers also know as
            // EXTRA_REGISTER_PROFILE.
            RegisterProfile registerProfile = (RegisterProfile) intent.getSerializableExtra(UPDATE_ACCOUNT_PROFILE);
            String id = intent.getStringExtra(EXTRA_PROFILE_SETTINGS_ID);
            final UserSessionInfo sessionInfo = ((AccountDao) subscriptionDao).getSessionInfo();
            if (sessionInfo != null && sessionInfo.getUserSessionInfo() != null) {
                final String token = sessionInfo.getUserSessionInfo().getAuthToken();
                Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());
                headers.put("X-Auth-Token", token);
                mainApi.updateProfile(headers, id, registerProfile).enqueue(new ProfileSaveCallback(this));
            }

        } else if (JOB_UPDATE_ACCOUNT_PIC.compareToIgnoreCase(intent.getAction()) == 0) {
            String filePath = intent.getStringExtra(UPDATE_ACCOUNT_PICTURE);
            String id = intent.getStringExtra(EXTRA_PROFILE_SETTINGS_ID);
            // Both extras are checked before the session lookup, so a missing path or id ends the
            // item without a request.
            if(filePath == null || id == null) {
                return;
            }
            final UserSessionInfo sessionInfo = ((AccountDao) subscriptionDao).getSessionInfo();
            if (sessionInfo != null && sessionInfo.getUserSessionInfo() != null) {
                final String token = sessionInfo.getUserSessionInfo().getAuthToken();
                Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());
                headers.put("X-Auth-Token", token);
                // The default Content-Type from buildHeaders is removed so it does not go out
                // alongside the multipart upload body.
                headers.remove("Content-Type");
                // If building the upload part throws IllegalArgumentException, the message is
                // logged and no upload is queued.
                try {
                    okhttp3.MultipartBody.Part body = w.b_2.a("file", filePath,
                            p.a0.a(v.b("image/*"), new File(filePath)));
                    mainApi.uploadProfilePicture(headers, id, body).enqueue(new ProfileImageUpdateCallback(this));
                } catch (IllegalArgumentException e) {
                    t.a.a.c.b(e.getMessage());
                }
            }

        } else if (JOB_ACTION_ACCOUNT_PROFILE.compareToIgnoreCase(intent.getAction()) == 0) {

            final UserSessionInfo sessionInfo = ((AccountDao) subscriptionDao).getSessionInfo();
            if (sessionInfo != null && sessionInfo.getUserSessionInfo() != null) {
                final String token = sessionInfo.getUserSessionInfo().getAuthToken();
                Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());
                headers.put("X-Auth-Token", token);
                mainApi.getProfileCall(headers).enqueue(new RegisterProfileCallback(this));
            }
        } else if (JOB_DOWNLOAD_PROFILE.compareToIgnoreCase(intent.getAction()) == 0) {

            // No session or auth header is used here; only the link goes to downloadFile. The
            // single download passes true as the last callback argument, where the multi-profile
            // branch passes false.
            Context downloadContext = BackgroundJobIntentService.this.getBaseContext();
            String linkPath = intent.getStringExtra(EXTRA_PROFILE_LINK);
            String id = intent.getStringExtra(EXTRA_PROFILE_SETTINGS_ID);
            if(linkPath == null || id == null) {
                return;
            }

            mainApi.downloadFile(linkPath).enqueue(new FileDownloadCallback(this, downloadContext, id, true));
        } else if (JOB_DOWNLOAD_MULTIPLE_PROFILE.compareToIgnoreCase(intent.getAction()) == 0) {
            List<BabyProfile> profileList = (List<BabyProfile>) intent.getSerializableExtra(EXTRA_PROFILE_LIST_DETAILS);
            // Each profile with a picture path gets its own download request. A profile without
            // one is skipped and the loop continues with the rest.
            for (BabyProfile babyProfile : profileList) {
                Context downloadContext = BackgroundJobIntentService.this.getBaseContext();
                String linkPath = babyProfile.getPicturePath();
                String id = babyProfile.getId().toString();
                if(linkPath == null || id == null) {
                    continue;
                }

                mainApi.downloadFile(linkPath).enqueue(new FileDownloadCallback(this, downloadContext, id, false));
            }
        } else if (FETCH_SUBSCRIPTION_PLAN_DETAILS.compareToIgnoreCase(intent.getAction()) == 0) {
            // The remote interval is in days, so a value of 7 becomes 604800000 ms. Plans are
            // fetched only when "prefs.plan_entitlement_time" is older than that, and this branch
            // has no force flag.
            long fetchInterval = remoteSettings.getLong("subscription_plan_entitlement_interval");
            long millis = TimeUnit.DAYS.toMillis(fetchInterval);
            if (System.currentTimeMillis() - appPreferences.getLong("prefs.plan_entitlement_time", 0L)
                    > millis) {
                final UserSessionInfo sessionInfo = ((AccountDao) subscriptionDao).getSessionInfo();
                if (sessionInfo != null && sessionInfo.getUserSessionInfo() != null) {
                    final String token = sessionInfo.getUserSessionInfo().getAuthToken();
                    Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());
                    headers.put("X-Auth-Token", token);
                    mainApi.getSubscriptionPlans(headers).enqueue(new SubscriptionPlanCallback(this));
                }
            }
        } else if (JOB_MVR_PLAN_APPLIED.compareToIgnoreCase(intent.getAction()) == 0) {
            final String deviceMacAddress = intent.getStringExtra(EXTRA_DEVICE_MAC);
            final boolean isPlanApplied = intent.getBooleanExtra(EXTRA_PLAN_APPLIED, false);
            // Nothing is saved without a MAC address. Otherwise two settings for that device are
            // stored locally together: "ms" set to "1", and "mvr_param" set to "110" when the plan
            // is applied or "01" when not. The plan flag defaults to not applied.
            if (deviceMacAddress != null) {
                final DeviceSettings motionSetting = new DeviceSettings();
                motionSetting.setMacAddress(deviceMacAddress);
                motionSetting.setSettingName("ms");
                motionSetting.setSettingValue("1");


                final DeviceSettings mvrSetting = new DeviceSettings();
                mvrSetting.setMacAddress(deviceMacAddress);
                mvrSetting.setSettingName("mvr_param");
                if (isPlanApplied) {
                    mvrSetting.setSettingValue("110");
                } else {
                    mvrSetting.setSettingValue("01");
                }

                final List<DeviceSettings> settings = new ArrayList<>();
                settings.add(motionSetting);
                settings.add(mvrSetting);
                ((BootStrapUrlDaoImpl)reservedDao).saveAll(settings);
            }
        } else if (LOGOUT.compareToIgnoreCase(intent.getAction()) == 0) {
            // Logout clears preferences, the stored profile and the repositories in this order.
            // The MQTT connection is closed before its certificates are cleared, and the
            // connection service is stopped.
            appSettings.clearSession();
            devicePreferences.clearAll();
            userPrefs.clearKeepingRating();
            appPreferences.clearAll();
            motherProfile.clear();
            prefs2.clear();
            IterableManager.getInstance().refreshInAppMessages();
            if (mqttConnection != null) {
                mqttConnection.disConnect();
            }
            accountRepository.clearLocalData();
            deviceRepository.clearAllData();
            eventSummaryRepository.deleteAllSummaries();

            profileRepository.clearProfiles();

            mqttConnection.clearCertificates();
            final Intent strConnectService = new Intent(BackgroundJobIntentService.this, StrConnectService.class);
            stopService(strConnectService);

            eventRepository.clearEvents();
            evriVoRepository.clearSmartZones();
            mediaRepository.clearMediaCache();
            flushLocalStore();
            // On a forced logout the secure preferences are emptied first, then the bootstrap
            // response is requested again. Its encrypted copy is written into the emptied store
            // when the reply arrives.
            if (intent.getBooleanExtra(FORCE_LOGOUT, false)) {
                SecurePreferences.Editor editor = securePreferences.edit();
                editor.clear();
                editor.apply();
                fetchBootstrapUrl();

            }
            // cancelAll removes every job this app has scheduled with JobScheduler, not only this
            // service's work.
            JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancelAll();
        } else if ("com.BackgrounJobIntentService.CopyAsset".compareToIgnoreCase(intent.getAction()) == 0) {
            AssetManager assetManager = getAssets();
            InputStream in;
            OutputStream out;
            File file;
            try {
                String filePath = HubbleApplication.getLogoPath();
                file = new File(filePath);
                // if no file create..
                if (!file.exists()) {
                    in = assetManager.open("hubble-logo.png");
                    out = new FileOutputStream(filePath);
                    byte[] buffer = new byte[1024];
                    int read;
                    // read returns -1 at the end of the stream, and only the bytes actually read
                    // are written. A 2500-byte asset is written as 1024, 1024 and then 452 bytes.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    in.close();
                    out.flush();
                    out.close();
                }

                filePath = HubbleApplication.instance.getFilesDir().getAbsolutePath() + "/hubble-video-logo.png";
                file = new File(filePath);
                // if no file create..
                if (!file.exists()) {
                    in = assetManager.open("hubble-video-logo.png");
                    out = new FileOutputStream(filePath);
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    in.close();
                    out.flush();
                    out.close();
                }
                // The flag is set only when both copies finish without an IOException. After an
                // exception it is not written by this item.
                appPreferences.saveBoolean("copy_assest_files", true);
            } catch (IOException e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }

        } else if (JOB_ACTION_CLEAR_GLIDE.compareToIgnoreCase(intent.getAction()) == 0) {
            b.e.a.b_2.b(HubbleApplication.instance)
                    .a();
        } else if (JOB_MEDIA_DELETE.compareToIgnoreCase(intent.getAction()) == 0) {
            // Unlike the branches above, this one takes its token from
            // appSettings.getSessionToken() and does no stored-session check before sending the
            // delete request.
            String regId = intent.getStringExtra(EXTRA_REG_ID);
            String mediaName = intent.getStringExtra(EXTRA_MEDIA_NAME);
            String mediaType = intent.getStringExtra(EXTRA_MEDIA_TYPE);
            Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());
            headers.put("X-Auth-Token", appSettings.getSessionToken());
            MediaDeleteRequest deleteRequest = new MediaDeleteRequest(mediaName, mediaType);
            mainApi.deleteMedia(headers, regId, deleteRequest).enqueue(new DeleteMediaCallback(this));
        }
        else if (JOB_DEVICE_CAPABILITY.compareToIgnoreCase(intent.getAction()) == 0) {
            // The interval defaults to three days. A non-empty remote
            // "device_model_capability_interval_period" replaces it, read as whole days, so "5"
            // gives 432000000 ms.
            final long THREE_DAYS = TimeUnit.DAYS.toMillis(3);
            long retryIntervalMill = THREE_DAYS;
            if (remoteSettings.getString("device_model_capability_interval_period") != null &&
                    remoteSettings.getString("device_model_capability_interval_period").length() > 0) {
                final int retryIntervalDays = Integer.valueOf(remoteSettings.getString("device_model_capability_interval_period"));
                retryIntervalMill = TimeUnit.DAYS.toMillis(retryIntervalDays);
            }
            // first fetch the capability information
            final long lastCallTime =
                    System.currentTimeMillis() - appPreferences.loadLong("device_model_capability_check_interval");
            final boolean isForcedFetch = intent.getBooleanExtra(EXTRA_FORCE_FETCH, false);
            if (lastCallTime >= retryIntervalMill || isForcedFetch) {
                final Map<String, String> headers = NetworkConfig.buildHeaders(getApplication());
                headers.put("X-Auth-Token", appSettings.getSessionToken());
                mainApi.getDeviceModels(headers).enqueue(new DeviceCapabilityCallback(this));
            } else {
                // Without a fetch, the stored capabilities are turned into a map from registration
                // id to device model on AsyncTask's executor. If a registration id appears twice,
                // the later entry wins.
                AsyncTask.execute(() -> {
                    List<DeviceModelCapability> capabilityList = ((DeviceModelCapabilityDaoImpl)(deviceModelCapabilityDao)).getAllCapabilities();
                    HashMap<String, DeviceModelCapability.DeviceModel> deviceModelHashMap = new HashMap<>();
                    for (DeviceModelCapability modelCapability : capabilityList) {
                        deviceModelHashMap.put(modelCapability.getRegistrationId(), modelCapability.getDeviceModel());
                    }
                    appSettings.setDeviceModels(deviceModelHashMap);
                });
            }
        } else if (JOB_GET_CURRENCY_ME.compareToIgnoreCase(intent.getAction()) == 0) {
            // The currency request comes from accountRepository, so no headers are built in this
            // branch.
            accountRepository.getCurrencyMe().enqueue(new CurrencyCallback(this));
        }

    }

    /**
     * A date already shaped as yyyy-MM-dd is returned unchanged; any other input is parsed as
     * dd-MM-yyyy and reformatted to yyyy-MM-dd. Locale.ENGLISH keeps the digits the same whatever
     * the device locale.
     */
    public String convertDob(String dob) {
        try {
            if (!dob.matches(datePattern)) {
                SimpleDateFormat orgDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date orgDate = orgDateFormat.parse(dob);
                SimpleDateFormat targetDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                dob = targetDateFormat.format(orgDate);
            }
        } catch (Exception e) {
            // Do Nothing
        }
        return dob;
    }
}
