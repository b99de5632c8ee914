package app.tracker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hubbleconnected.hubbleready.R;

import com.jalbebex.android.app.ui.babytracker.notification.SleepCancelReceiver;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.sleepwidget.SleepAppWidgetProviderX4;

import java.time.Duration;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServers;

/** Tracker jobs the system starts: notification actions (F12), widgets (F13, F14), reminders (F10, F11). */
@RunWith(RobolectricTestRunner.class)
public class TrackerSystemJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        StandInServers.start();
    }

    @Test
    public void f12CancelFromSleepNotificationClearsTheRunningSleep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String profile = UUID.randomUUID().toString();
        SharedPreferences prefs = prefs();
        prefs.edit().putInt("widget_sleep_state" + profile, 1).putInt(profile + "sleep_start_time", 1700000000).commit();
        NorleRaUtil.showSleepNotification(app, profile, "00:10", "10:00");
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).size());

        PendingIntent cancel = PendingIntent.getBroadcast(app, UUID.fromString(profile).hashCode() + 1328,
                new Intent(app, SleepCancelReceiver.class), PendingIntent.FLAG_NO_CREATE);
        assertNotNull(cancel);
        cancel.send();
        idle(1);

        assertEquals(0, shadowOf(nm).size());
        assertEquals(0, prefs.getInt(profile + "sleep_start_time", -1));
        assertEquals(0, prefs.getInt("widget_sleep_state" + profile, -1));
    }

    @Test
    public void f13FeedingWidgetsUpdatedWithoutSessionAskForSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager awm = AppWidgetManager.getInstance(app);
        int x2 = shadowOf(awm).createWidget(FeedingAppWidgetProviderX2.class, R.layout.feeding_app_widget_x2);
        int x4 = shadowOf(awm).createWidget(FeedingAppWidgetProviderX4.class, R.layout.feeding_app_widget_x4);
        idle(2);

        String login = app.getString(R.string.feeding_widget_login_msg);
        assertEquals(login, ((TextView) shadowOf(awm).getViewFor(x2).findViewById(R.id.feeding_error_message)).getText().toString());
        assertEquals(login, ((TextView) shadowOf(awm).getViewFor(x4).findViewById(R.id.feeding_error_message)).getText().toString());
    }

    @Test
    public void f14SleepWidgetUpdatedWithoutSessionAsksForSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager awm = AppWidgetManager.getInstance(app);
        int id = shadowOf(awm).createWidget(SleepAppWidgetProviderX4.class, R.layout.sleep_app_widget_x4);
        idle(2);

        View widget = shadowOf(awm).getViewFor(id);
        assertEquals(app.getString(R.string.sleep_widget_login_msg),
                ((TextView) widget.findViewById(R.id.sleep_error_message)).getText().toString());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.sleep_error_message).getVisibility());
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_pref", 0);
    }

    private static void idle(int seconds) throws Exception {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
