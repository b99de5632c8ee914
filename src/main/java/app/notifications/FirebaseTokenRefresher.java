/*
 * Runnable that, for a non-null token, deletes that Firebase token and the Firebase instance ID,
 * then clears the stored token and the push app ID from the service's prefsStore.
 */
package app.notifications;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jalbebex.android.app.notifications.HubbleMessagingService;

public class FirebaseTokenRefresher implements Runnable {
    public final HubbleMessagingService service;
    public final String token;

    public FirebaseTokenRefresher(HubbleMessagingService service, String token) {
        this.service = service;
        this.token = token;
    }

    @Override
    public void run() {
        if (token != null) {
            try {
                FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();

                // If either deletion throws, the preference updates are skipped and the stack
                // trace string is passed to t.a.a.c.b.
                instanceId.deleteToken(token, "");
                instanceId.deleteInstanceId();
                service.prefsStore.saveString("app_prefs_firebase_token", null);
                service.prefsStore.remove("prefs.push_notification_app_id");
            } catch (Exception e) {
                t.a.a.c.b(Log.getStackTraceString(e));
            }
        }
    }
}
