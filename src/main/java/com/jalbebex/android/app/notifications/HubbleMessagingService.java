/*
 * Receives Firebase push messages and new registration tokens for the app. Incoming data is copied
 * into a Bundle, filtered through IterableManager and wrapped in a HubbleNotification. Alert code
 * 7 stops push handling; any other message goes to a NotificationDispatcher built from the
 * injected stores. Handling needs an auth token, taken from AppSettings or else from the first
 * stored account session; without one the service starts a Firebase token refresh and drops the
 * message. onNewToken sends a fresh token to the backend when a session exists and always
 * refreshes the Iterable push registration.
 */
package com.jalbebex.android.app.notifications;

import android.content.Context;
import android.os.Bundle;

import app.subscription.dao.AccountDao;
import app.subscription.dao.DndSessionQueryDao;
import app.subscription.dao.ReservedDao;
import app.subscription.dao.ZoneDao;
import app.data.repository.AccountRepository;
import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.notifications.FirebaseTokenRefresher;
import app.notifications.NotificationDispatcher;
import app.notifications.NotificationServiceStopper;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.util.AppSettings;
import app.util.BackgroundTasks;
import app.util.RemoteSettings;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class HubbleMessagingService extends FirebaseMessagingService {
    /**
     * Set to the application context in onMessageReceived and handed to NotificationDispatcher, so
     * it is still null if handleNotification is called before any message has arrived.
     */
    public Context context;

    /**
     * The injected fields below must be set before any message or token arrives, because
     * handleNotification and onNewToken dereference them without null checks.
     */
    @Inject
    public AccountDao sessionProvider;

    @Inject
    public AppSettings tokenStore;

    @Inject
    public AccountRepository registrationSyncer;

    @Inject
    public AppPreferences prefsStore;

    @Inject
    public RemoteSettings cameraRegistry;

    @Inject
    public UserPreferences eventTracker;

    @Inject
    public AnalyticsLogger notificationSettings;

    @Inject
    public ReservedDao alertSettings;

    @Inject
    public ZoneDao subscriptionManager;

    @Inject
    public DndSessionQueryDao zoneStore;

    @Inject
    public NotificationServiceStopper pushRegistrar;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        t.a.a.c.a("Message Received :- %s ", remoteMessage.toString());
        context = getApplicationContext();
        if (remoteMessage.getData() != null) {
            Map<String, String> map = remoteMessage.getData();
            Bundle b = new Bundle();
            // Every data entry is stored with putString, which is why HubbleNotification reads all
            // its fields as strings.
            Iterator i = map.keySet().iterator();
            while (i.hasNext()) {
                String key = (String) i.next();
                b.putString(key, map.get(key));
            }
            // Messages that IterableManager treats as ghost pushes end here, before any token
            // lookup or notification.
            if (IterableManager.getInstance().isGhostPush(b)) {
                return;
            }
            handleNotification(b);
        }
    }

    @Override
    public void onCreate() {
        g.a.a.a(this);
        super.onCreate();
    }

    public final void handleNotification(Bundle b) {
        HubbleNotification n = new HubbleNotification(b);
        // The lookup order is the session token from AppSettings first, then the auth token of the
        // first stored account session.
        String token = tokenStore.getSessionToken();
        if (token == null) {
            UserSessionInfo sessionInfo = sessionProvider.getFirstSession();
            if (sessionInfo != null && sessionInfo.getUserSessionInfo() != null) {
                token = sessionInfo.getUserSessionInfo().getAuthToken();
            }
        }
        // With no token from either source, the saved Firebase token is handed to a background
        // FirebaseTokenRefresher, and this message is dropped rather than queued.
        if (token == null) {
            String firebaseTokenId = prefsStore.getString("app_prefs_firebase_token", null);
            BackgroundTasks.runInBackground(new FirebaseTokenRefresher(this, firebaseTokenId));
            return;
        }
        // Alert code 7 never shows a notification: the push app id preference is reset to -1, and
        // pushRegistrar stops the messaging service.
        if (n.isAlert7()) {
            prefsStore.saveInt("prefs.push_notification_app_id", -1);
            pushRegistrar.stopMessagingService(this);
        } else {
            // A new dispatcher is built for each message. showNotification receives the parsed
            // notification, the raw bundle and the resolved token.
            new NotificationDispatcher(this.context, eventTracker, prefsStore, alertSettings, tokenStore, notificationSettings, cameraRegistry, subscriptionManager, zoneStore).showNotification(n, b, token);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        UserSessionInfo sessionInfo = sessionProvider.getFirstSession();
        // Without a stored session the backend is not told about the new token, but the Iterable
        // registration below is still refreshed.
        if (sessionInfo != null && sessionInfo.getUserSessionInfo() != null) {
            // The request is enqueued asynchronously and both callbacks are empty, so success and
            // failure leave no trace and nothing retries.
            registrationSyncer.enableNotifications(token, sessionInfo.getUserSessionInfo().getAuthToken()).enqueue(new retrofit2.Callback<ApiResponse<StatusResponse>>() {
                @Override
                public void onResponse(retrofit2.Call<ApiResponse<StatusResponse>> call, retrofit2.Response<ApiResponse<StatusResponse>> response) {
                }

                @Override
                public void onFailure(retrofit2.Call<ApiResponse<StatusResponse>> call, Throwable t) {
                }
            });
        }
        // To Update the Push Registration With Iterble Service.
        IterableManager.getInstance().refreshPushRegistration();
    }
}
