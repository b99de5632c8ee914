/*
 * Job service that handles action_type 0, which is also the value used when the extra is missing.
 * It sets the injected repository and preferences on the CognitoManager singleton. It then
 * initializes it with the session token and country code and passes the result to an
 * AppSyncListener. Any other action type does nothing.
 */
package com.jalbebex.android.app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.account.data.MotherProfile;
import app.auth.CognitoManager;
import app.data.repository.OpenIdTokenRepository;
import app.prefs.AppPreferences;
import app.sync.tracker.AppSyncListener;
import app.util.AppSettings;

import javax.inject.Inject;

public class SyncAppSyncTrackerDataIntentService extends FlavourJobIntentService {

    @Inject
    public OpenIdTokenRepository trackerRepository;
    @Inject
    public AppSettings cognitoSession;
    @Inject
    public AppPreferences cognitoConfig;
    @Inject
    public AppPreferences userDataStore;
    @Inject
    public MotherProfile userSession;

    public SyncAppSyncTrackerDataIntentService() {
        new k.a.u.a();
        new Handler();
    }

    public static void enqueueSyncTrackerWork(Context context, Intent intent) {

        // 768 is the job id used for every job this class enqueues. JobIntentService expects all
        // work for one service class to share a single id.
        enqueueWork(context, SyncAppSyncTrackerDataIntentService.class, 768, intent);

    }

    @Override
    public void onCreate() {
        g.a.a.a(this);
        super.onCreate();
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {

        // A missing extra gives 0, so an intent without action_type still starts initialization.
        int type = intent.getIntExtra("action_type", 0);
        if (type == 0) {
            t.a.a.c.a("cognito called", new Object[0]);
            String baseUrl = cognitoSession.getSessionToken();
            String countryCode = cognitoSession.getCountryCode();

            // Both setters run before initialize, so the singleton already has its data source and
            // key-value store when initialization starts.
            CognitoManager.getInstance().setDataSource(trackerRepository);
            CognitoManager.getInstance().setKeyValueStore(cognitoConfig);
            CognitoManager.getInstance().initialize(baseUrl, countryCode, getApplicationContext())
                    .b(k.a.a0.b_2.a())
                    .a(k.a.a0.b_2.a())
                    .a(new AppSyncListener(this));
        }
    }
}
