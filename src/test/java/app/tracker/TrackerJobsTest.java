package app.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.host.UserJourney.idle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hubbleconnected.hubbleready.R;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.host.UserJourney;

import standin.StandInServers;

/** The baby tracker jobs (F1-F9), each from a signed-in user's main screen. */
@RunWith(RobolectricTestRunner.class)
public class TrackerJobsTest {
    /**
     * Started once in start() and shared by every test.
     */
    private static StandInServers servers;
    private standin.AccountApi.User user;
    /**
     * JUnit creates a new instance for each test, so each test gets its own random profile id,
     * which openTracker stores and the assertions look for in saved entries.
     */
    private final String profile = java.util.UUID.randomUUID().toString();

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    @Test
    public void f1MenuOpensTrackerHub() throws Exception {
        String email = UserJourney.newUser(servers);
        // Seeded before sign-in so the hub's profile fetch returns Mia.
        servers.content.seedProfile(email, "Mia", "2026-09-01");
        Activity hub = openHub(email);
        // At first the hub shows its splash fragment; the dashboard only replaces it after the
        // waiting below.
        assertEquals("NorleRaLaunchActivity", hub.getClass().getSimpleName());
        Fragment shown = ((FragmentActivity) hub).getSupportFragmentManager().findFragmentById(R.id.baby_dashboard_content);
        assertEquals("SplashFragment2", shown.getClass().getSimpleName());
        idle(3);
        // After the tracker sign-in and the profile fetch, the baby's dashboard.
        shown = ((FragmentActivity) hub).getSupportFragmentManager().findFragmentById(R.id.baby_dashboard_content);
        assertEquals("NorleRaDashboardFragment", shown.getClass().getSimpleName());
        assertTrue(shows(hub, "Mia"));
    }

    @Test
    public void f2BabyProfileIsSavedAndTrackersFollowTheUnitSetting() throws Exception {
        // No profile is seeded here; the profile is created through the add form.
        FragmentActivity hub = (FragmentActivity) openHub();
        idle(3);
        hub.findViewById(R.id.add_baby_profile).performClick();
        idle(1);
        // Done with no name is refused.
        hub.findViewById(R.id.done).performClick();
        idle(1);
        assertTrue(shows(hub, hub.getString(R.string.name_validation_msg)));
        assertEquals(0, servers.content.profiles(user.email).size());

        ((android.widget.EditText) hub.findViewById(R.id.baby_name)).setText("Mia");
        hub.findViewById(R.id.baby_dob).performClick();
        // Tapping the date field opens a DatePickerDialog, read back as the latest dialog; the
        // date is set four months before today.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar dob = java.util.Calendar.getInstance();
        dob.add(java.util.Calendar.MONTH, -4);
        // Calendar and DatePickerDialog both count months from zero, so the values pass straight
        // through.
        picker.updateDate(dob.get(java.util.Calendar.YEAR), dob.get(java.util.Calendar.MONTH), dob.get(java.util.Calendar.DATE));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        hub.findViewById(R.id.girl_baby).performClick();
        // Metric is picked in the form, which is why the first growth check below expects 0.0
        // rather than pounds and ounces.
        hub.findViewById(R.id.ms_metric).performClick();
        hub.findViewById(R.id.done).performClick();
        idle(4);

        assertEquals(1, servers.content.profiles(user.email).size());
        assertEquals("Mia", servers.content.profiles(user.email).get(0).get("name").getAsString());
        assertEquals("NorleRaDashboardFragment",
                hub.getSupportFragmentManager().findFragmentById(R.id.baby_dashboard_content).getClass().getSimpleName());
        assertTrue(shows(hub, "Mia"));
        // The growth tracker weighs in the unit chosen.
        hub.findViewById(R.id.growth_tracker).performClick();
        Intent open = nextStarted(hub);
        // Built from the intent the hub started, since Robolectric does not launch it.
        FragmentActivity growth = (FragmentActivity) build(Class.forName(open.getComponent().getClassName()), open);
        idle(2);
        growth.findViewById(R.id.tracking_add).performClick();
        idle(1);
        // 0.0 is the empty weight in metric units.
        assertEquals("0.0", ((android.widget.TextView) growth.findViewById(R.id.growth_weight_text)).getText().toString());

        // Standard units chosen in the tracker settings: the growth tracker weighs in pounds.
        hub.findViewById(R.id.baby_tracker_settings).performClick();
        idle(1);
        // Switching to standard units must reach a newly built growth tracker, giving 0 lb 00 oz
        // below.
        hub.findViewById(R.id.ms_standard).performClick();
        idle(1);
        // Back leaves the settings so the growth tracker item can be tapped again.
        hub.onBackPressed();
        idle(1);
        hub.findViewById(R.id.growth_tracker).performClick();
        open = nextStarted(hub);
        growth = (FragmentActivity) build(Class.forName(open.getComponent().getClassName()), open);
        idle(2);
        growth.findViewById(R.id.tracking_add).performClick();
        idle(1);
        assertEquals("0 lb 00 oz", ((android.widget.TextView) growth.findViewById(R.id.growth_weight_text)).getText().toString());
    }

    @Test
    public void f3BreastFeedingIsSavedToAppSync() throws Exception {
        // openTracker looks the name up under the app's ui package.
        Activity feeding = openTracker("norlera.feeding.FeedingTrackerActivity");
        // Saving a breast feed before any time has passed is refused.
        feeding.findViewById(R.id.feeding_left_btn).performClick();
        feeding.findViewById(R.id.feeding_save_btn).performClick();
        // A tenth of a second is enough for the refusal text to appear.
        idle(0.1);
        assertTrue(shows(feeding, feeding.getString(R.string.feeding_mother_milk_validation_msg)));
        // Confirms the refused save sent nothing to AppSync.
        assertEquals(0, servers.appSync.entries("feeding").size());
        // Left is tapped again and two seconds of idling pass before saving, so this time the feed
        // has a duration.
        feeding.findViewById(R.id.feeding_left_btn).performClick();
        idle(2);
        feeding.findViewById(R.id.feeding_save_btn).performClick();
        idle(3);
        assertEquals(1, servers.appSync.entries("feeding").size());
        // The entry is tied to the profile id openTracker stored as selected.
        assertEquals(profile, servers.appSync.entries("feeding").get(0).get("profileId").getAsString());
        // The tracker's own dashboard list, inside the fragment in feeding_content, shows at least
        // one entry after the save.
        androidx.recyclerview.widget.RecyclerView list = ((FragmentActivity) feeding).getSupportFragmentManager()
                .findFragmentById(R.id.feeding_content).requireView().findViewById(R.id.tracker_dashboard_recyclerview);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void f4SleepIsSavedToAppSync() throws Exception {
        Activity sleep = openTracker("norlera.sleep.SleepTrackerActivity");
        sleep.findViewById(R.id.sleep_start).performClick();
        idle(1);
        // Stop is tapped twice, one second apart; exactly one sleep entry is expected after that.
        sleep.findViewById(R.id.sleep_stop).performClick();
        idle(1);
        sleep.findViewById(R.id.sleep_stop).performClick();
        idle(3);
        assertEquals(1, servers.appSync.entries("sleep").size());
        assertEquals(profile, servers.appSync.entries("sleep").get(0).get("profileId").getAsString());
    }

    @Test
    public void f6PumpingIsSavedToAppSync() throws Exception {
        Activity activity = openTracker("norlera.pumping.PumpingTrackerActivity");
        // The pumping controls are in the fragment in pumping_content, so they are looked up in
        // its view.
        android.view.View pumping = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.pumping_content).requireView();
        pumping.findViewById(R.id.pumping_start).performClick();
        idle(2);
        pumping.findViewById(R.id.pumping_save).performClick();
        idle(1);
        // Saving with no quantity is refused.
        pumping.findViewById(R.id.pumping_save_btn).performClick();
        idle(0.1);
        assertTrue(shows(activity, activity.getString(R.string.validation_quantity)));
        assertEquals(0, servers.appSync.entries("pumping").size());
        // A 600 pixel drag moves the ruler off zero, giving a quantity to save.
        drag(pumping.findViewById(R.id.pumping_ruler_picker), 600);
        pumping.findViewById(R.id.pumping_save_btn).performClick();
        idle(3);
        assertEquals(1, servers.appSync.entries("pumping").size());
        // Pumping entries are checked by the user's registration id, set on the profile in
        // openTracker, rather than by the profile id.
        assertEquals(user.uniqueRegistrationId, servers.appSync.entries("pumping").get(0).get("userId").getAsString());
    }

    @Test
    public void f7WetNappyIsSavedToAppSync() throws Exception {
        Activity activity = openTracker("babytracker.sytalio.SytalioTrackerActivity");
        ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.sytalio_content)
                .requireView().findViewById(R.id.wet_btn).performClick();
        idle(3);
        // One tap on the wet button is the whole save: there is no separate save step, and it
        // records a nappy entry of type Pee.
        assertEquals(1, servers.appSync.entries("nappies").size());
        assertEquals(profile, servers.appSync.entries("nappies").get(0).get("profileId").getAsString());
        assertEquals("Pee", servers.appSync.entries("nappies").get(0).get("type").getAsString());
    }

    @Test
    public void f5WeightIsSavedToAppSync() throws Exception {
        FragmentActivity activity = (FragmentActivity) openTracker("norlera.growth.GrowthTrackerActivity");
        activity.getSupportFragmentManager().findFragmentById(R.id.growth_content)
                .requireView().findViewById(R.id.tracking_add).performClick();
        idle(1);
        // Saving with no measurement is refused.
        activity.findViewById(R.id.growth_save).performClick();
        idle(0.1);
        assertTrue(shows(activity, activity.getString(R.string.growth_validation_msg)));
        assertEquals(0, servers.appSync.entries("growth").size());
        // A 600 pixel drag on the weight ruler gives a measurement, so the second save goes
        // through.
        drag(activity.getSupportFragmentManager().findFragmentById(R.id.growth_content)
                .requireView().findViewById(R.id.weight_ruler_picker), 600);
        activity.findViewById(R.id.growth_save).performClick();
        idle(3);
        assertEquals(1, servers.appSync.entries("growth").size());
        assertEquals(profile, servers.appSync.entries("growth").get(0).get("profileId").getAsString());
    }

    @Test
    public void f9FeedingShortcutOnTheHomeScreenOpensTheFeedingTracker() throws Exception {
        String email = UserJourney.newUser(servers);
        // Two profiles are seeded; the shortcut must leave Mia's id, the one returned here, as the
        // selected profile.
        servers.devices.seedDevice(email, UserJourney.cameraId("F9"), "Nursery", 1);
        String baby = servers.content.seedProfile(email, "Mia", "2026-09-01");
        servers.content.seedProfile(email, "Leo", "2026-09-01");
        Activity main = UserJourney.signIn(email).get();
        idle(2);
        com.jalbebex.android.app.ui.dashboard.DevicesFragment home =
                UserJourney.shown(main, com.jalbebex.android.app.ui.dashboard.DevicesFragment.class);
        androidx.recyclerview.widget.RecyclerView shortcuts = home.binding.value.eventList;
        String feeding = main.getString(R.string.feeding_tracker_msg);
        // A new user's shortcut list has no feeding tile yet.
        assertEquals(null, tile(shortcuts, feeding));

        // The add tile opens the editor; closing it with nothing picked leaves the add tile.
        tap(shortcuts.getChildAt(0));
        // Three children show the editor is open.
        assertEquals(3, shortcuts.getChildCount());
        // Tapping the message text closes the editor.
        home.binding.value.messageText.performClick();
        idle(1);
        assertEquals(null, tile(shortcuts, feeding));
        // Now the feeding tracker is picked before closing.
        tap(shortcuts.getChildAt(0));
        tap(tile(shortcuts, feeding));
        home.binding.value.messageText.performClick();
        idle(1);
        // After picking, the list holds a single tile, the feeding shortcut; tapping it opens the
        // tracker.
        assertEquals(1, shortcuts.getChildCount());
        tap(tile(shortcuts, feeding));

        // The tracker start is read from the main activity's started intents, along with the
        // stored selected_profile preference.
        Intent open = nextStarted(main);
        assertEquals(com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(baby, RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_pref", 0).getString("selected_profile", null));
    }

    /** The shortcut tile showing the text, or null. */
    private static android.view.View tile(androidx.recyclerview.widget.RecyclerView list, String text) {
        // Returns the first child with any descendant that has the text. findViewsWithText ignores
        // case and also matches part of a text, so a longer label containing it counts too.
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the tile where a finger can: its first shown, enabled view that takes clicks. */
    private static void tap(android.view.View tile) throws InterruptedException {
        // Breadth-first search from the tile, so the shallowest tappable view is clicked; it idles
        // one second afterwards and fails the test if nothing qualifies.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(tile);
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            // isShown also requires every ancestor to be visible and the view to be attached.
            if (v.hasOnClickListeners() && v.isShown() && v.isEnabled()) {
                v.performClick();
                idle(1);
                return;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("nothing to tap in " + tile);
    }

    @Test
    public void f8PhotoOfAGrowthEntryIsUploadedAndOpensFullScreen() throws Exception {
        FragmentActivity activity = (FragmentActivity) openTracker("norlera.growth.GrowthTrackerActivity");
        activity.getSupportFragmentManager().findFragmentById(R.id.growth_content)
                .requireView().findViewById(R.id.tracking_add).performClick();
        idle(1);
        android.view.View edit = activity.getSupportFragmentManager().findFragmentById(R.id.growth_content).requireView();
        // A picker closed with nothing picked leaves the entry without a photo.
        assertEquals(Activity.RESULT_CANCELED, pickPhoto(activity, edit, null));
        // A small 40 by 30 solid red PNG is written to the cache directory and offered as the
        // picked file.
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.RED);
        java.io.File file = new java.io.File(activity.getCacheDir(), "baby.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(Activity.RESULT_OK, pickPhoto(activity, edit, android.net.Uri.fromFile(file)));
        // The picked photo opens full screen.
        edit.findViewById(R.id.baby_image).performClick();
        Intent full = nextStarted(activity);
        // The full-screen intent carries the local file: URI of the picked photo.
        assertTrue(full.getStringExtra("image_url_zoom").startsWith("file:"));
        com.jalbebex.android.app.ui.image.ImageZoomActivity zoom = (com.jalbebex.android.app.ui.image.ImageZoomActivity) build(
                Class.forName(full.getComponent().getClassName()), full);
        idle(2);
        // A drawable on the zoom view shows the image was loaded.
        assertTrue(zoom.binding.zoomImageView.getDrawable() != null);
        // A measurement is still needed for the save to go through, as f5 shows.
        drag(edit.findViewById(R.id.weight_ruler_picker), 600);
        activity.findViewById(R.id.growth_save).performClick();
        idle(3);

        // The upload is stored under the profile id and tagged as a growth tracker image.
        assertEquals(1, servers.content.images(profile).size());
        assertEquals("hubble_baby_growth_tracker", servers.content.images(profile).get(0).get("tag_type").getAsString());
    }

    /** Taps the photo button, answers the crop screen's picker with the uri (null: cancelled); returns its result. */
    private static int pickPhoto(FragmentActivity activity, android.view.View edit, android.net.Uri picked) throws Exception {
        // The photo button starts a crop activity for a result; it is built from that intent and
        // in turn starts its own picker for a result.
        edit.findViewById(R.id.image_upload_button).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        Activity cropper = build(Class.forName(crop.intent.getComponent().getClassName()), crop.intent);
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        // The picker's answer goes to the crop activity: RESULT_OK with the uri as data, or
        // RESULT_CANCELED with no intent when picked is null.
        shadowOf(cropper).receiveResult(pick, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picked == null ? null : new Intent().setData(picked));
        // The crop activity's result is passed back to the tracker as the app would receive it,
        // and its code is returned for the test to check.
        int code = shadowOf(cropper).getResultCode();
        shadowOf(activity).receiveResult(crop.intent, code, shadowOf(cropper).getResultIntent());
        idle(1);
        return code;
    }

    /** Whether a text view in the activity's window shows the text. */
    private static boolean shows(Activity activity, String text) {
        // Walks the whole window breadth-first from the decor view. It matches only a shown
        // TextView, or subclass, whose full text equals the text, unlike tile's partial match.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof android.widget.TextView && v.isShown()
                    && text.equals(((android.widget.TextView) v).getText().toString())) return true;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return false;
    }

    /** Drags a ruler picker to the left by the given pixels, as a finger does. */
    private static void drag(android.view.View ruler, float pixels) throws InterruptedException {
        // All three events share the down time t. The finger goes down at x = pixels and reaches x
        // = 0 within 50 ms, so 600 sweeps the ruler 600 px leftward while y stays at 10.
        long t = android.os.SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, pixels, 10, 0));
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 0, 10, 0));
        ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 0, 10, 0));
        idle(1);
    }

    /** Opens the hub (it starts the tracker cloud sign-in), picks a baby, then a tracker as the dashboard does. */
    private Activity openTracker(String name) throws Exception {
        // The hub is opened only for what it sets up, the signed-in user and the tracker cloud
        // sign-in; the activity it returns is not used.
        openHub();
        idle(2);
        Application app = RuntimeEnvironment.getApplication();
        // The baby's profile as the hub stores it from the profile fetch.
        com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse baby =
                new com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse();
        // Both this id and the profile user id are this test's random profile, the id later
        // checked on saved entries.
        baby.setID(profile);
        baby.setName("Mia");
        baby.setDOB("2026-06-01");
        baby.setGender("female");
        baby.setType("BABY");
        baby.setProfileUserID(profile);
        baby.setUserID(user.uniqueRegistrationId);
        baby.setProfileSettings(new java.util.HashMap<>());
        // Opens the app's app.db Room database directly; main-thread queries are allowed because
        // the insert runs on the test's own thread.
        com.jalbebex.sdk.model.db.HubbleDb db = androidx.room.Room.databaseBuilder(app,
                com.jalbebex.sdk.model.db.HubbleDb.class, "app.db").allowMainThreadQueries().build();
        db.getDndSessionDao().insert(baby);
        db.close();
        // commit writes synchronously, so the preference is in place before the tracker is built.
        app.getSharedPreferences("app_shared_pref", 0).edit().putString("selected_profile", profile).commit();
        Class<?> type = Class.forName("com.jalbebex.android.app.ui." + name);
        Activity activity = build(type, new Intent(app, type).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        idle(2);
        return activity;
    }

    /** Signs in, then opens the tracker hub from the main menu's tracker item. */
    private Activity openHub() throws Exception {
        return openHub(UserJourney.newUser(servers));
    }

    private Activity openHub(String email) throws Exception {
        user = servers.accounts.user(email);
        Activity main = UserJourney.signIn(email).get();
        // The menu item is selected directly on the activity instead of through an opened options
        // menu; RoboMenuItem carries only the item id.
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_tracker));
        Intent open = nextStarted(main);
        return build(Class.forName(open.getComponent().getClassName()), open);
    }

    /** Runs the looper until the activity starts another; returns its intent. */
    private static Intent nextStarted(Activity from) throws Exception {
        // Polls up to 100 times at 0.1 s each, about 10 s of idling. Each call takes the intent
        // off the shadow's queue, so one without a component is dropped rather than returned
        // later.
        for (int i = 0; i < 100; i++) {
            idle(0.1);
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
        }
        throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so it is
     * on screen when returned; the raw cast to Class<Activity> is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static Activity build(Class<?> type, Intent intent) {
        return Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
    }
}
