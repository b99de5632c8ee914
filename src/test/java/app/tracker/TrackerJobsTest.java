package app.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hubbleconnected.hubbleready.R;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServers;

/** The baby tracker jobs (F1-F8), each from a signed-in user's main screen. */
@RunWith(RobolectricTestRunner.class)
public class TrackerJobsTest {
    private static StandInServers servers;
    private standin.AccountApi.User user;
    private final String profile = java.util.UUID.randomUUID().toString();

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    @Test
    public void f1MenuOpensTrackerHub() throws Exception {
        Activity hub = openHub();
        assertEquals("NorleRaLaunchActivity", hub.getClass().getSimpleName());
        run(3);
        Fragment shown = ((FragmentActivity) hub).getSupportFragmentManager().findFragmentById(R.id.baby_dashboard_content);
        assertEquals("SplashFragment2", shown.getClass().getSimpleName());
        assertEquals(hub.getString(R.string.baby_tracker_tag),
                ((android.widget.TextView) hub.findViewById(R.id.baby_tracker_toolbar_title)).getText().toString());
    }

    @Test
    public void f3BreastFeedingIsSavedToAppSync() throws Exception {
        Activity feeding = openTracker("norlera.feeding.FeedingTrackerActivity");
        feeding.findViewById(R.id.feeding_left_btn).performClick();
        run(2);
        feeding.findViewById(R.id.feeding_save_btn).performClick();
        run(3);
        assertEquals(1, servers.appSync.entries("feeding").size());
        assertEquals(profile, servers.appSync.entries("feeding").get(0).get("profileId").getAsString());
        androidx.recyclerview.widget.RecyclerView list = ((FragmentActivity) feeding).getSupportFragmentManager()
                .findFragmentById(R.id.feeding_content).requireView().findViewById(R.id.tracker_dashboard_recyclerview);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void f4SleepIsSavedToAppSync() throws Exception {
        Activity sleep = openTracker("norlera.sleep.SleepTrackerActivity");
        sleep.findViewById(R.id.sleep_start).performClick();
        run(1);
        sleep.findViewById(R.id.sleep_stop).performClick();
        run(1);
        sleep.findViewById(R.id.sleep_stop).performClick();
        run(3);
        assertEquals(1, servers.appSync.entries("sleep").size());
        assertEquals(profile, servers.appSync.entries("sleep").get(0).get("profileId").getAsString());
    }

    @Test
    public void f6PumpingIsSavedToAppSync() throws Exception {
        Activity activity = openTracker("norlera.pumping.PumpingTrackerActivity");
        android.view.View pumping = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.pumping_content).requireView();
        pumping.findViewById(R.id.pumping_start).performClick();
        run(2);
        pumping.findViewById(R.id.pumping_save).performClick();
        run(1);
        drag(pumping.findViewById(R.id.pumping_ruler_picker), 600);
        pumping.findViewById(R.id.pumping_save_btn).performClick();
        run(3);
        assertEquals(1, servers.appSync.entries("pumping").size());
        assertEquals(user.uniqueRegistrationId, servers.appSync.entries("pumping").get(0).get("userId").getAsString());
    }

    @Test
    public void f7WetNappyIsSavedToAppSync() throws Exception {
        Activity activity = openTracker("babytracker.sytalio.SytalioTrackerActivity");
        ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.sytalio_content)
                .requireView().findViewById(R.id.wet_btn).performClick();
        run(3);
        assertEquals(1, servers.appSync.entries("nappies").size());
        assertEquals(profile, servers.appSync.entries("nappies").get(0).get("profileId").getAsString());
        assertEquals("Pee", servers.appSync.entries("nappies").get(0).get("type").getAsString());
    }

    @Test
    public void f5WeightIsSavedToAppSync() throws Exception {
        FragmentActivity activity = (FragmentActivity) openTracker("norlera.growth.GrowthTrackerActivity");
        activity.getSupportFragmentManager().findFragmentById(R.id.growth_content)
                .requireView().findViewById(R.id.tracking_add).performClick();
        run(1);
        drag(activity.getSupportFragmentManager().findFragmentById(R.id.growth_content)
                .requireView().findViewById(R.id.weight_ruler_picker), 600);
        activity.findViewById(R.id.growth_save).performClick();
        run(3);
        assertEquals(1, servers.appSync.entries("growth").size());
        assertEquals(profile, servers.appSync.entries("growth").get(0).get("profileId").getAsString());
    }

    /** Drags a ruler picker to the left by the given pixels, as a finger does. */
    private static void drag(android.view.View ruler, float pixels) throws InterruptedException {
        long t = android.os.SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, pixels, 10, 0));
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 0, 10, 0));
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 0, 10, 0));
        run(1);
    }

    /** Opens the hub (it starts the tracker cloud sign-in), picks a baby, then a tracker as the dashboard does. */
    private Activity openTracker(String name) throws Exception {
        openHub();
        run(2);
        Application app = RuntimeEnvironment.getApplication();
        // The baby's profile as the hub stores it from the profile fetch.
        com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse baby =
                new com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse();
        baby.setID(profile);
        baby.setName("Mia");
        baby.setDOB("2026-06-01");
        baby.setGender("female");
        baby.setType("BABY");
        baby.setProfileUserID(profile);
        baby.setUserID(user.uniqueRegistrationId);
        baby.setProfileSettings(new java.util.HashMap<>());
        com.jalbebex.sdk.model.db.HubbleDb db = androidx.room.Room.databaseBuilder(app,
                com.jalbebex.sdk.model.db.HubbleDb.class, "app.db").allowMainThreadQueries().build();
        db.getDndSessionDao().insert(baby);
        db.close();
        app.getSharedPreferences("app_shared_pref", 0).edit().putString("selected_profile", profile).commit();
        Class<?> type = Class.forName("com.jalbebex.android.app.ui." + name);
        Activity activity = build(type, new Intent(app, type).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        run(2);
        return activity;
    }

    /** Launcher activity, sign-in screen, the real login form with a seeded user, then MainActivity. */
    private Activity signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The system binds the app's services; here the same services answer the binds.
        Intent mqtt = new Intent().setClassName(app, org.eclipse.paho.android.service.MqttService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(org.eclipse.paho.android.service.MqttService.class).create().get().onBind(mqtt));
        Intent str = new Intent(app, com.jalbebex.android.app.owservices.StrConnectService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(str, str.getComponent(),
                Robolectric.buildService(com.jalbebex.android.app.owservices.StrConnectService.class).create().get().onBind(str));
        String email = "parent" + System.nanoTime() + "@example.com";
        user = servers.accounts.seedUser(email, "secret12", "Parent", true);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity start = build(Class.forName(name), launch);
        run(3);
        start.findViewById(R.id.login_with_email).performClick();
        run(1);
        type(start, R.id.username_layout, email);
        type(start, R.id.password_layout, "secret12");
        start.findViewById(R.id.login_button).performClick();
        Intent main = nextStarted(start);
        return build(Class.forName(main.getComponent().getClassName()), main);
    }

    /** Signs in, then opens the tracker hub from the main menu's tracker item. */
    private Activity openHub() throws Exception {
        Activity main = signIn();
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_tracker));
        Intent open = nextStarted(main);
        return build(Class.forName(open.getComponent().getClassName()), open);
    }

    /** Types into the edit text of a TextInputLayout. */
    private static void type(Activity activity, int id, String text) {
        ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(id)).getEditText().setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the looper until the activity starts another; returns its intent. */
    private static Intent nextStarted(Activity from) throws Exception {
        for (int i = 0; i < 100; i++) {
            run100();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
        }
        throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static Activity build(Class<?> type, Intent intent) {
        return Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
    }

    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) run100();
    }

    private static void run100() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
