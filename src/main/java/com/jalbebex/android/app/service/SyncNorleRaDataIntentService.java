/*
 * Job service that syncs tracker data for a user and a list of profiles once CognitoManager
 * initialization succeeds. onHandleWork reads the profile id list and the user id from the extras
 * and stops if the list is null or empty. Otherwise it configures and initializes the singleton,
 * and on success syncs pumping data, four data types per profile and four image page sets. After
 * any init result, a NorleRaSyncTask is posted five seconds later. Subscriptions are requested
 * only when enableSubscriptions is true and the API level is at least 25.
 */
package com.jalbebex.android.app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.api.AppContext;
import app.auth.CognitoManager;
import app.norlera.pumping.AwsPumpingRepository;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.data.repository.ImageRepository;
import app.data.repository.OpenIdTokenRepository;
import app.feeding.widget.FeedingWidget;
import app.feeding2.FeedingRepository;
import app.growth.tracker.GrowthRepository;
import app.sytalio.sync.AwsSytalioRepository;
import app.storage.PrefsStore;
import app.sync.tracker.NorleRaSyncTask;
import app.util.AppSettings;

import com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository;
import com.jalbebex.sdk.utils.TrackerUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class SyncNorleRaDataIntentService extends FlavourJobIntentService {

    @Inject
    public ImageRepository babyRepository;
    @Inject
    public AppSettings sessionManager;
    @Inject
    public app.prefs.AppPreferences cognitoAuthHelper;
    @Inject
    public OpenIdTokenRepository cognitoDataRegistry;
    @Inject
    public FeedingWidget babySyncManager;
    @Inject
    public SleepWidgetHelper norleRaDataSource;
    /**
     * Starts false, so the subscribe calls run only if this is set to true before the success
     * callback runs.
     */
    public Boolean enableSubscriptions = false;
    /**
     * Created during construction, so it posts to the Looper of the thread that constructs the
     * service. The delayed NorleRaSyncTask runs there.
     */
    public final Handler handler = new Handler();

    public static void enqueueSyncBabyWork(Context context, Intent intent) {
        // 2938 is this class's job id. Every enqueue for this service must reuse it.
        enqueueWork(context, SyncNorleRaDataIntentService.class, 2938, intent);
    }

    @Override
    public void onCreate() {
        g.a.a.a(this);
        super.onCreate();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // With no extras nothing happens, and no follow-up task is posted.
        if (intent.getExtras() != null) {
            Log.d("CognitoTest", "Sync service started");
            ArrayList<String> babyProfileIds = intent.getExtras().getStringArrayList("tracker_profile_id_list");
            String babyUserId = intent.getExtras().getString("tracker_user_id");
            b.c.a.a.a.c("User id", babyUserId,"CognitoTest");
            // An empty or missing profile list skips initialization entirely, so even a valid user
            // id gets no pumping sync.
            if (babyProfileIds != null && babyProfileIds.size() > 0) {

                String baseUrl = sessionManager.getSessionToken();
                String countryCode = sessionManager.getCountryCode();

                CognitoManager cognitoManager = CognitoManager.getInstance();
                cognitoManager.setKeyValueStore(cognitoAuthHelper);
                cognitoManager.setDataSource(cognitoDataRegistry);
                // Uses AppContext.appContext rather than this service's own application context.
                cognitoManager.initialize(baseUrl, countryCode, AppContext.appContext)
                        .b(k.a.a0.b_2.a())
                        .a(k.a.a0.b_2.a())
                        .a(success -> {
                            Log.d("CognitoTest", "Cognito init success " + success);
                            // A false result skips every sync, but execution still reaches the
                            // delayed post below.
                            if (success) {
                                // TextUtils.isEmpty covers null as well, so a null or empty user
                                // id skips only the pumping sync. The profile loop still runs.
                                if (TextUtils.isEmpty(babyUserId)) {
                                } else {
                                    Log.d("CognitoTest", "Pumping data for " + babyUserId);
                                    // The arguments false, 100, null and NETWORK_ONLY are the same
                                    // for every sync call in this callback.
                                    AwsPumpingRepository.getInstance(getApplication()).syncPumpingData(babyUserId, false, 100, null, TrackerUtil.ResponseType.NETWORK_ONLY);

                                    if (enableSubscriptions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                        AwsPumpingRepository.getInstance(getApplication()).subscribe(babyUserId);
                                    }
                                }


                                // Each profile gets growth, sytalio, feeding and sleep syncs in that
                                // order. For example, three profiles make twelve sync calls, plus
                                // up to twelve subscriptions.
                                for (String profileId : babyProfileIds) {
                                    Log.d("CognitoTest", "Sync all profile data for " + profileId);

                                    // Each repository is fetched through getInstance with the
                                    // application and babyRepository for every call, both for the
                                    // sync and for the subscription.
                                    GrowthRepository.getInstance(getApplication(), babyRepository).syncGrowth(profileId, false, 100, null, TrackerUtil.ResponseType.NETWORK_ONLY);
                                    if (enableSubscriptions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                        GrowthRepository.getInstance(getApplication(), babyRepository).subscribe2(profileId, baseUrl);
                                    }

                                    AwsSytalioRepository.getInstance(getApplication(), babyRepository).syncSytalioData(profileId, false, 100, null, TrackerUtil.ResponseType.NETWORK_ONLY);

                                    if (enableSubscriptions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                        AwsSytalioRepository.getInstance(getApplication(), babyRepository).subscribeToSytalio(profileId, baseUrl);
                                    }

                                    FeedingRepository.getInstance(getApplication(), babyRepository).syncFeedingData(profileId, false, 100, null, TrackerUtil.ResponseType.NETWORK_ONLY);
                                    if (enableSubscriptions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                        FeedingRepository.getInstance(getApplication(), babyRepository).subscribeToFeedingChanges(profileId, baseUrl);
                                    }

                                    AWSSleepTrackerRepository.getInstance(getApplication(), babyRepository).syncSleepDataForProfile(profileId, false, 100, null, TrackerUtil.ResponseType.NETWORK_ONLY);
                                    if (enableSubscriptions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                        AWSSleepTrackerRepository.getInstance(getApplication(), babyRepository).registerSubscription(profileId, baseUrl);
                                    }
                                }
                                // Image pages are synced once per run, not once per profile, for
                                // four tracker names. Each starts at page 1 and uses the time
                                // stored under "image_last_sync_time" joined with the tracker
                                // name, or 0 when none is stored.
                                babyRepository.syncImagePages(baseUrl, "hubble_baby_sleep_tracker", 1,
                                        PrefsStore.getInstance().getLong("image_last_sync_timehubble_baby_sleep_tracker", 0L));
                                babyRepository.syncImagePages(baseUrl, "hubble_baby_growth_tracker", 1,
                                        PrefsStore.getInstance().getLong("image_last_sync_timehubble_baby_growth_tracker", 0L));
                                babyRepository.syncImagePages(baseUrl, "hubble_baby_feeding_tracker", 1,
                                        PrefsStore.getInstance().getLong("image_last_sync_timehubble_baby_feeding_tracker", 0L));
                                babyRepository.syncImagePages(baseUrl, "hubble_baby_diaper_tracker", 1,
                                        PrefsStore.getInstance().getLong("image_last_sync_timehubble_baby_diaper_tracker", 0L));
                            }
                            // Reached after both true and false results, so the task runs 5000 ms
                            // after each completed init. If init fails with an error, the second
                            // consumer runs instead and nothing is scheduled.
                            handler.postDelayed(new NorleRaSyncTask(this), 5000);
                        }, throwable -> {

                        });
            }
        }
    }
}
