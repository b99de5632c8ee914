package app.tracker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.jalbebex.android.app.ui.babytracker.notification.SleepCancelReceiver;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;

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
