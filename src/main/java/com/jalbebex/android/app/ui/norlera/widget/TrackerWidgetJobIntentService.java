/*
 * Runs queued widget work for intents that carry an action. It reads the session token and country
 * code from AppSettings, points the CognitoManager singleton at the injected token repository and
 * preferences, and initializes it. Only when initialization succeeds does it branch on the action:
 * it either posts a FeedingSaveTask to the handler, or reads cached feeding or sleep entries for
 * the profile id in the intent and passes them to a widget callback.
 */
package com.jalbebex.android.app.ui.norlera.widget;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.GenericJobIntentService;

import app.analytics.AnalyticsLogger;
import app.util.AppSettings;
import app.feeding.widget.FeedingSaveTask;
import app.feeding.widget.FeedingWidget;
import app.feeding.widget.FeedingWidgetCallback;
import app.feeding.widget.SleepWidgetCallback;
import app.auth.CognitoManager;
import app.data.repository.OpenIdTokenRepository;
import app.prefs.AppPreferences;
import app.feeding2.FeedingRepository;
import app.api.AppContext;

import com.jalbebex.sdk.norlera.feeding.FeedingDataList;
import com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository;
import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.utils.TrackerUtil;

import g.a.a;

import javax.inject.Inject;

import k.a.j_2;

public class TrackerWidgetJobIntentService extends GenericJobIntentService {

    @Inject
    public FeedingRepository feedingRepository;

    @Inject
    public FeedingWidget userSessionRepository;

    @Inject
    public AWSSleepTrackerRepository sleepRepository;

    @Inject
    public AnalyticsLogger widgetHelper;

    @Inject
    public AppSettings sessionManager;

    @Inject
    public AppPreferences preferences;

    @Inject
    public OpenIdTokenRepository syncManager;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the service; FeedingSaveTask runs there, not on the thread calling onHandleWork.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate() {
        a.a(this);
        super.onCreate();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // Intents without an action are dropped before any session setup, which also keeps the
        // string switch below from ever receiving null.
        if (intent.getAction() != null) {
            String accessToken = sessionManager.getSessionToken();
            String countryCode = sessionManager.getCountryCode();
            // Both collaborators are set on the shared singleton on every call, before initialize
            // runs, and replace whatever an earlier call set.
            CognitoManager.getInstance().setDataSource(syncManager);
            CognitoManager.getInstance().setKeyValueStore(preferences);
            // The first lambda runs on success; the one taking a throwable ignores it, so a failed
            // initialization leaves the intent unhandled and logs nothing.
            CognitoManager.getInstance().initialize(accessToken, countryCode, AppContext.appContext).b(k.a.a0.b_2.a()).a(k.a.a0.b_2.a()).a(s -> {
                        String source = intent.getAction();
                        switch (source) {

                            case "actiona_save_breast_feed":

                                // The task gets the service and the original intent, so it reads
                                // the save details from the intent's own extras.
                                handler.post(new FeedingSaveTask(this, intent));
                                break;

                            case "action_fetch_feeding_data":
                                String feedingProfileId = intent.getStringExtra("widget_profile_id_feeding");
                                // A missing or empty profile id skips the fetch entirely.
                                if (!TextUtils.isEmpty(feedingProfileId)) {
                                    // Reads up to 100 entries from the cache only; if no call
                                    // object comes back, nothing is subscribed and no callback is
                                    // made.
                                    j_2<FeedingDataList> feedingDataListRemoteCall = feedingRepository.fetchFeedings(feedingProfileId, false, 100, null, TrackerUtil.ResponseType.CACHE_ONLY);
                                    if (feedingDataListRemoteCall != null) {
                                        feedingDataListRemoteCall.b(k.a.a0.b_2.a()).a(k.a.t.b.a.a()).a(new FeedingWidgetCallback(this, feedingProfileId));
                                    }
                                }
                                break;

                            case "action_fetch_sleep_data":
                                String sleepProfileId = intent.getStringExtra("widget_profile_id_sleep");
                                if (!TextUtils.isEmpty(sleepProfileId)) {
                                    // Same cache-only read of up to 100 entries as the feeding
                                    // case, made against the sleep repository.
                                    j_2<SleepDataList> sleepDataListRemoteCall = sleepRepository.getSleepDataForProfile(sleepProfileId, false, 100, null, TrackerUtil.ResponseType.CACHE_ONLY);

                                    if (sleepDataListRemoteCall != null) {
                                        sleepDataListRemoteCall.b(k.a.a0.b_2.a()).a(k.a.t.b.a.a()).a(new SleepWidgetCallback(this, sleepProfileId));
                                    }
                                }
                                break;
                        }

                    },
                    throwable -> {
                    });

        }

    }


}
