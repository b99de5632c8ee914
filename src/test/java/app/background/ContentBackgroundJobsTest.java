/*
 * Tests that the background job service and the messaging service's push and token handlers reach
 * the servers started once for this class and change app state. Each test makes a user with
 * signedInUser, builds a service with Robolectric and stores a signed-in session in that service's
 * DAO. It then calls the service's work methods through onWorker. Where the effect comes later,
 * the test polls with UserJourney.waitFor before asserting. The static servers field is shared by
 * every test.
 */
package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.subscription.dao.AccountDao;
import app.subscription.dao.UserPlanDaoImpl;

import com.google.firebase.messaging.RemoteMessage;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.notifications.HubbleMessagingService;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.host.UserJourney;
import standin.AccountApi;
import standin.StandInServers;

/** I3 background job service, I1 push notifications, I4 tracker sync, with the manifest's Application. */
@RunWith(RobolectricTestRunner.class)
public class ContentBackgroundJobsTest {
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    @Test
    public void i3UserPlanJobAppliesTheServerPlan() throws Exception {
        String email = signedInUser();
        servers.content.seedPlan(email, "premium");
        BackgroundJobIntentService service = Robolectric.buildService(BackgroundJobIntentService.class).create().get();
        // storeSession casts this DAO to AccountDao, so the field must implement that interface.
        storeSession(service.subscriptionDao, email);
        // A work item without an action is passed over.
        onWorker(() -> service.onHandleWork(new Intent()));
        // The force flag is set so the job fetches the plan rather than keeping what it has.
        onWorker(() -> service.onHandleWork(new Intent(BackgroundJobIntentService.JOB_GET_USER_PLAN)
                .putExtra(BackgroundJobIntentService.EXTRA_USER_PLAN_FORCE, true)));
        UserJourney.waitFor(() -> "premium".equals(service.appSettings.getPlanName()));
        // The condition is checked again so the test fails with a plain assertion if the wait ends
        // before the condition holds.
        assertEquals("premium", service.appSettings.getPlanName());
    }

    @Test
    public void i1PlanPushShowsNotificationOpeningPlans() throws Exception {
        String email = signedInUser();
        HubbleMessagingService service = Robolectric.buildService(HubbleMessagingService.class).create().get();
        storeSession(service.sessionProvider, email);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The CRM's silent (ghost) push shows nothing.
        onWorker(() -> service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("subscription_name", "Premium").addData("message", "Your plan renews soon")
                .addData("itbl", "{\"isGhostPush\":true}").build()));
        // Zero posted notifications here means the ghost flag in the itbl data suppressed the
        // push.
        assertEquals(0, shadowOf(notifications).size());
        onWorker(() -> service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("subscription_name", "Premium").addData("message", "Your plan renews soon").build()));
        // The same data without the itbl entry must produce a notification under id 3; a null here
        // fails on the next line.
        Notification shown = shadowOf(notifications).getNotification(3);
        assertEquals("Premium", shadowOf(shown).getContentTitle().toString());
        // The pending intent must open MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void i2NewPushTokenIsRegisteredWithTheSession() throws Exception {
        String email = signedInUser();
        HubbleMessagingService service = Robolectric.buildService(HubbleMessagingService.class).create().get();
        // A token that comes before any sign-in is not sent.
        onWorker(() -> service.onNewToken("push-token-0"));
        // The session is stored only after the first token, so push-token-0 arrives while no one
        // is signed in.
        UserSessionInfo session = storeSession(service.sessionProvider, email);
        onWorker(() -> service.onNewToken("push-token-1"));
        // The auth token links the session stored in the app to the matching session record on the
        // accounts server.
        String authToken = session.getUserSessionInfo().getAuthToken();
        UserJourney.waitFor(() -> "push-token-1".equals(registrationId(authToken)));
        assertEquals("push-token-1", registrationId(authToken));
        for (AccountApi.Session s : servers.accounts.sessions()) {
            // A session without the key yields null, which never equals the first token, so every
            // session passes unless it holds that token.
            assertNotEquals("push-token-0", s.client.has("registrationId") ? s.client.get("registrationId").getAsString() : null);
        }
    }

    /**
     * Returns the registrationId of the first server session whose auth token matches, or null if
     * none matches or the match has no such key.
     */
    private static String registrationId(String authToken) {
        for (AccountApi.Session s : servers.accounts.sessions()) {
            if (s.authToken.equals(authToken) && s.client.has("registrationId")) {
                return s.client.get("registrationId").getAsString();
            }
        }
        return null;
    }

    /** Seeds a user at the stand-in and returns the e-mail. */
    private static String signedInUser() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        return UserJourney.newUser(servers);
    }

    /** Signs in at the stand-in and stores the session in the app's database, as the login screen does. */
    private static UserSessionInfo storeSession(Object dao, String email) throws Exception {
        UserSessionInfo session = UserJourney.sessionAtStandIn(email);
        // The insert runs on a worker thread, like the services' own calls.
        onWorker(() -> ((AccountDao) dao).insertSession(session));
        return session;
    }

    /** Runs work on a worker thread, where the system calls services' work methods. */
    private static void onWorker(Runnable work) throws Exception {
        Thread t = new Thread(work);
        t.start();
        // join makes the work's effects visible to the test. An exception thrown inside the thread
        // goes to that thread's handler and does not fail the test by itself.
        t.join();
    }
}
