/*
 * Robolectric tests that trigger the tracker's system-started entry points and then check what
 * they leave behind in notifications, shared preferences, alarms, scheduled jobs, WorkManager
 * state and server calls. The entry points are broadcast receivers, app widgets, a job service, an
 * activity opened by intent and a WorkManager canceller. Each test makes a random profile UUID, so
 * the preference keys and notification ids built from it do not collide with those of other tests.
 * Each test triggers its entry point, calls UserJourney.idle, and only then asserts. The sync test
 * starts StandInServers and reads its per-identity Cognito sign-in counts and its recorded AppSync
 * reads.
 */
package app.tracker2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.host.UserJourney.idle;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.hubbleconnected.hubbleready.R;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.host.UserJourney;
import app.notifications.PrenatalNotificationCanceller;
import app.prefs.UserPreferences;
import app.tracker.content.VideoListFragment;

import com.jalbebex.android.app.feeds.TrackerContentVideoActivity;
import com.jalbebex.android.app.notifications.NotificationWorker;
import com.jalbebex.android.app.parser.Video;
import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.android.app.service.SyncNorleRaDataIntentService;
import com.jalbebex.android.app.ui.babytracker.notification.FeedingReceiver;
import com.jalbebex.android.app.ui.babytracker.notification.GrowthReceiver;
import com.jalbebex.android.app.ui.babytracker.notification.SleepCancelReceiver;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.sleepwidget.SleepAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.sleepwidget.SleepProgressJobService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import standin.StandInServers;

/** Tracker jobs the system starts: notification actions (F12), widgets (F13, F14), reminders (F10, F11), cloud sync (I4). */
@RunWith(RobolectricTestRunner.class)
public class TrackerSystemJobsTest {

    @Test
    public void f12CancelFromSleepNotificationClearsTheRunningSleep() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String profile = UUID.randomUUID().toString();
        SharedPreferences prefs = prefs();
        // Seeds a running sleep: state 1 and a nonzero start time. The asserts below read both
        // keys with a default of -1 and expect 0, so the receiver must store zeros; simply
        // removing the keys would fail the test.
        prefs.edit().putInt("widget_sleep_state" + profile, 1).putInt(profile + "sleep_start_time", 1700000000).commit();
        NorleRaUtil.showSleepNotification(app, profile, "00:10", "10:00");
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Exactly one notification before the cancel, so the later count of 0 shows that the
        // receiver removed it.
        assertEquals(1, shadowOf(nm).size());

        // FLAG_NO_CREATE returns null unless a matching PendingIntent already exists. This finds
        // the cancel action that the sleep notification registered rather than creating one. A
        // match needs the same request code (the profile UUID's hashCode plus 1328) and an Intent
        // equal under filterEquals, which here means the same SleepCancelReceiver component.
        PendingIntent cancel = PendingIntent.getBroadcast(app, UUID.fromString(profile).hashCode() + 1328,
                new Intent(app, SleepCancelReceiver.class), PendingIntent.FLAG_NO_CREATE);
        assertNotNull(cancel);
        // Delivers the broadcast to SleepCancelReceiver as a tap on the notification action would.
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
        // createWidget creates a widget id for the provider class and layout. No session is set up
        // in this test, so both providers are expected to fall back to the sign-in message.
        int x2 = shadowOf(awm).createWidget(FeedingAppWidgetProviderX2.class, R.layout.feeding_app_widget_x2);
        int x4 = shadowOf(awm).createWidget(FeedingAppWidgetProviderX4.class, R.layout.feeding_app_widget_x4);
        idle(2);

        String login = app.getString(R.string.feeding_widget_login_msg);
        // Both sizes use the same feeding_error_message view id and the same login string.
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
        // The message must also be visible, because text set on a hidden view would still pass the
        // check above.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.sleep_error_message).getVisibility());
    }

    @Test
    public void f14StartTapOnSleepWidgetStartsSleepAndSchedulesProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager awm = AppWidgetManager.getInstance(app);
        int id = shadowOf(awm).createWidget(SleepAppWidgetProviderX4.class, R.layout.sleep_app_widget_x4);
        idle(1);
        String profile = UUID.randomUUID().toString();
        // Selects this profile for the widget under widget_selected_profile followed by the widget
        // id, alongside the same profile carried in the tap's extras.
        prefs().edit().putString("widget_selected_profile" + id, profile).commit();
        // The start button's intent as SleepWidgetHelper.setupClickActions builds it, delivered as the
        // system delivers a manifest receiver's broadcast: to a new instance.
        new SleepAppWidgetProviderX4().onReceive(app, new Intent(app, SleepAppWidgetProviderX4.class).setAction("action_view_start_sleep")
                .putExtra("app_widget_id", id).putExtra("tracker_widget_type", 2)
                .putExtra("widget_selected_profile", profile).putExtra("sleep_action_from", 1));
        idle(3);

        // State 1 marks a running sleep, the same value that f12 seeds before cancelling.
        assertEquals(1, prefs().getInt("widget_sleep_state" + profile, 0));
        assertTrue(prefs().getInt(profile + "sleep_start_time", 0) > 0);
        // The progress job id is the widget id plus 1092, so each widget gets its own job.
        // getPendingJob returns null when nothing is scheduled under that id.
        JobInfo tick = app.getSystemService(JobScheduler.class).getPendingJob(id + 1092);
        assertNotNull(tick);
        assertEquals(SleepProgressJobService.class.getName(), tick.getService().getClassName());
    }

    @Test
    public void f10FeedingAlarmPostsReminderAndSchedulesTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String profile = UUID.randomUUID().toString();
        // Delivered as the alarm delivers it, carrying the profile id and name extras.
        app.sendBroadcast(new Intent(app, FeedingReceiver.class).putExtra("profile_ID", profile).putExtra("profile_name", "Mia"));
        idle(2);

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The feeding reminder's notification id is the profile UUID's hashCode plus 6030, and its
        // title format takes the profile name.
        Notification n = shadowOf(nm).getNotification(UUID.fromString(profile).hashCode() + 6030);
        assertNotNull(n);
        assertEquals(app.getString(R.string.feeding_notification_title, "Mia"), n.extras.getString(Notification.EXTRA_TITLE));
        // The earliest alarm still scheduled must fall about three hours ahead (10800000 ms = 3 ×
        // 3600 × 1000). The one-minute tolerance absorbs the time that passes while the test runs.
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertNotNull(next);
        long inThreeHours = System.currentTimeMillis() + 10800000L;
        assertTrue(Math.abs(next.getTriggerAtMs() - inThreeHours) < 60000L);
    }

    @Test
    public void f11GrowthAlarmPostsReminderForBabyUnderTwo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String profile = UUID.randomUUID().toString();
        // A birth date three months and two days back. The extra two days keep the date past the
        // three-month boundary, so the age comes out as 3 months rather than 2.
        Calendar dob = Calendar.getInstance();
        dob.add(Calendar.MONTH, -3);
        dob.add(Calendar.DATE, -2);
        // Locale.ENGLISH keeps the yyyy-MM-dd text in ASCII digits whatever the default locale is.
        String dobText = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(dob.getTime());
        app.sendBroadcast(new Intent(app, GrowthReceiver.class).putExtra("profile_ID", profile)
                .putExtra("profile_name", "Leo").putExtra("profile_baby_dob", dobText).putExtra("growth_notification_type", 5030));
        idle(2);

        // Unlike the feeding reminder, this notification id is the bare profile hashCode, with no
        // offset.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(UUID.fromString(profile).hashCode());
        assertNotNull(n);
        // The age argument is expected as "3 " followed by the months string.
        assertEquals(app.getString(R.string.growth_notification_title1, "Leo", "3 " + app.getString(R.string.months)),
                n.extras.getString(Notification.EXTRA_TITLE));
        // Only the count of alarms is checked, not their trigger times.
        assertEquals(2, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }

    @Test
    public void f15TipVideoOpensInTheTrackerVideoScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Video> videos = new ArrayList<>();
        // Each video's id goes into its thumbnail URL, the field that the selectedVideo check at
        // the end reads for "vid2".
        for (String id : new String[] {"vid1", "vid2"}) {
            Video v = new Video();
            v.setThumbnailUrl(id);
            v.setTitle("Sleep " + id);
            videos.add(v);
        }
        videos.add(null);
        // As TrackerContentFragment starts it on a video tap: the list ends with its page placeholder.
        Intent open = new Intent(app, TrackerContentVideoActivity.class).putExtra("VIDEO_ID", "vid2")
                .putParcelableArrayListExtra("VIDEO_LIST", videos).putExtra("TRACKER_TYPE", 4);
        // setup() takes the activity through create, start and resume, so its fragment is attached
        // before the lookups below.
        TrackerContentVideoActivity activity = Robolectric.buildActivity(TrackerContentVideoActivity.class, open).setup().get();
        idle(1);

        // TRACKER_TYPE 4 is expected to give the screen the sleep tips title.
        assertEquals(app.getString(R.string.sleep_tips), activity.getSupportActionBar().getTitle().toString());
        VideoListFragment list = (VideoListFragment) activity.getSupportFragmentManager().findFragmentByTag("Tracker Videos Fragment");
        // Two rows, not three: the trailing null placeholder must not become an item.
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        assertEquals("vid2", list.selectedVideo.getThumbnailUrl());
    }

    @Test
    public void f16PrenatalCancellerStopsTrackerWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager has to be initialized before getInstance can return it.
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        WorkManager work = WorkManager.getInstance(app);
        // The one-hour delay keeps the request enqueued rather than finished when the canceller
        // runs.
        OneTimeWorkRequest water = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .setInitialDelay(1, TimeUnit.HOURS).addTag(app.getString(R.string.water_tracker)).build();
        // getResult().get() blocks until the enqueue is recorded, so the cancel cannot run ahead
        // of it.
        work.enqueue(water).getResult().get();
        UserPreferences user = new UserPreferences(app);
        // Stored as true so the final assert can show the canceller cleared it. That assert reads
        // with a default of true, so only a stored false passes.
        user.saveBoolean("prefs.prenatal.notification.set", true);

        // No screen reaches it in this tree; the settings screens hold it as the app's graph gives it.
        new PrenatalNotificationCanceller(app, null, user).cancelTrackerWork();
        idle(1);

        // CANCELLED rather than SUCCEEDED shows the work was stopped before its delay ran out.
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfoById(water.getId()).get().getState());
        assertFalse(user.getBoolean("prefs.prenatal.notification.set", true));
    }

    @Test
    public void i4TrackerSyncSignsInToCognitoAndReadsEveryTracker() throws Exception {
        StandInServers servers = StandInServers.start();
        String email = UserJourney.newUser(servers);
        String profile = servers.content.seedProfile(email, "Mia", "2026-09-01");
        // The identity the sync is expected to sign in with: the us-east-1 prefix followed by the
        // account's uniqueRegistrationId.
        String identity = "us-east-1:" + servers.accounts.user(email).uniqueRegistrationId;
        Application app = RuntimeEnvironment.getApplication();
        UserJourney.signIn(email);
        // After its profile fetch the main screen hands the sync to the job scheduler.
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(2938));

        // Work without the profile list does nothing.
        SyncNorleRaDataIntentService service = Robolectric.buildService(SyncNorleRaDataIntentService.class).create().get();
        // Called directly instead of through the scheduler, so the test controls each run and the
        // extras it gets.
        service.onHandleWork(new Intent(app, SyncNorleRaDataIntentService.class));
        idle(2);
        // A sign-in count of zero is how the test observes that the run without a profile list did
        // nothing.
        assertEquals(0, servers.cognito.signIns(identity));

        // The work as the main screen enqueues it, run as the system runs it.
        ArrayList<String> profiles = new ArrayList<>();
        profiles.add(profile);
        // Here the profile id also serves as tracker_user_id.
        service.onHandleWork(new Intent(app, SyncNorleRaDataIntentService.class)
                .putStringArrayListExtra("tracker_profile_id_list", profiles).putExtra("tracker_user_id", profile));
        idle(4);

        // One run, one sign-in.
        assertEquals(1, servers.cognito.signIns(identity));
        List<String> reads = servers.appSync.reads();
        // Each tracker read must be recorded as the operation name, a space and the profile id.
        // The assert message names whichever read is missing.
        for (String read : new String[] {"GetPumpingForUser", "GetGrowthForProfile", "GetNappiesByProfile",
                "GetFeedingForProfile", "GetSleepDataForProfile"}) {
            assertTrue(read, reads.contains(read + " " + profile));
        }

        // The tracker sign-in refresh that the app's links enqueue: only its action 0 signs in again.
        SyncAppSyncTrackerDataIntentService refresh = Robolectric.buildService(SyncAppSyncTrackerDataIntentService.class).create().get();
        // action_type 1 must leave the sign-in count at 1.
        refresh.onHandleWork(new Intent(app, SyncAppSyncTrackerDataIntentService.class).putExtra("action_type", 1));
        idle(2);
        assertEquals(1, servers.cognito.signIns(identity));
        // The count accumulates across the whole test, so the sign-in for action 0 raises it to 2.
        refresh.onHandleWork(new Intent(app, SyncAppSyncTrackerDataIntentService.class).putExtra("action_type", 0));
        idle(2);
        assertEquals(2, servers.cognito.signIns(identity));
    }

    /**
     * The app's "app_shared_pref" file in private mode (0), looked up fresh on each call. It is
     * the same store that the code under test writes.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_pref", 0);
    }
}
