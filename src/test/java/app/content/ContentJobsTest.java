package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.host.UserJourney.cameraId;
import static app.host.UserJourney.idle;
import static app.host.UserJourney.newUser;
import static app.host.UserJourney.shown;
import static app.host.UserJourney.signIn;

import android.content.Intent;


import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.apprating.RatingMode;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.analytics.ActionEventTracker;
import app.prenatal.profile.tips.ThermometerTipsVideoFragment;
import app.rating.feedback.AppRatingFeedBack;

import app.host.UserJourney;

import standin.StandInServers;

/** The content jobs H3-H5 after a sign-in through the login screen, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    private static StandInServers servers;
    private ActivityController<MainActivity> mainController;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    /** The user leaves the app after each job: the main screen goes through its end. */
    @After
    public void leaveApp() {
        UserJourney.leaveApp();
    }

    @Test
    public void h5InAppMessageActionOpensItsScreen() throws Exception {
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId("H5"), "Nursery", 1);
        mainController = signIn(email);
        MainActivity main = mainController.get();
        // A new user first sees the hints; skipping clears them.
        assertTrue(main.isFancyShowCase());
        main.findViewById(R.id.skip_button).performClick();
        idle(1);
        assertFalse(main.isFancyShowCase());
        // The Iterable SDK hands an in-app message's custom action to the handler the app configured.
        ActionEventTracker handler = (ActionEventTracker) b.i.a.e.l.b_5.customActionHandler;

        // An action naming no screen leaves the user where they are.
        handler.trackAction(new b.i.a.a("hr/nowhere", ""));
        idle(2);
        assertTrue(shown(main, DevicesFragment.class).isResumed());

        handler.trackAction(new b.i.a.a("hr/events", ""));
        idle(2);
        assertTrue(shown(main, EventsFragment.class).isResumed());
    }

    @Test
    public void h4LowRatingAfterAStreamAsksForReasons() throws Exception {
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId("H4"), "Nursery", 1);
        ActivityController<MainActivity> main = mainController = signIn(email);
        // The new user skips the hints.
        main.get().findViewById(R.id.skip_button).performClick();
        idle(1);
        // A stream that played well marks the rating prompt; the user comes back to the devices tab.
        shown(main.get(), DevicesFragment.class).appSharedPrefUtil.saveBoolean("app_streaming_success_rating", true);
        main.pause().resume();
        idle(1);
        AppRatingFeedBack rating = (AppRatingFeedBack) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());

        rating.onRatingChanged(2f);
        assertEquals(RatingMode.NEGATIVE_RATE_MODE, rating.getMBinding().getRatingMode());
        // Sending with no reason picked keeps the reasons on screen.
        rating.sendSelectedReasons();
        assertEquals(RatingMode.NEGATIVE_RATE_MODE, rating.getMBinding().getRatingMode());
        ChipGroup reasons = rating.getMBinding().getLayoutIntermediateRating().getChipGroup();
        ((Chip) reasons.getChildAt(0)).setChecked(true);
        rating.sendSelectedReasons();
        assertEquals(RatingMode.NEGATIVE_THANKS, rating.getMBinding().getRatingMode());
    }

    @Test
    public void h3ThermometerTipsListTheFeedVideos() throws Exception {
        String email = newUser(servers);
        mainController = signIn(email).pause().stop();
        RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_pref", 0).edit()
                .putString("selected_profile", java.util.UUID.randomUUID().toString()).commit();
        // The tips page belongs to the growth tracker's screens; nothing in the app opens it yet.
        GrowthTrackerActivity growth = Robolectric.buildActivity(GrowthTrackerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GrowthTrackerActivity.class)).setup().get();
        idle(2);
        ThermometerTipsVideoFragment tips = new ThermometerTipsVideoFragment();
        growth.getSupportFragmentManager().beginTransaction().replace(R.id.growth_content, tips).commitNow();
        idle(3);
        // The videos of the feed the remote settings name; the player cues the first.
        assertEquals(3, tips.videoAdapter.getItemCount());
        assertEquals("Sleep routines for newborns", tips.videos.get(0).getTitle());
        assertEquals("video1", ((b.h.a.d.a.c.m_2) tips.youTubePlayer).videoId);
        tips.recyclerView.scrollToPosition(1);
        tips.recyclerView.measure(1080, 1920);
        tips.recyclerView.layout(0, 0, 1080, 1920);
        tips.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(1);
        assertEquals("video2", ((b.h.a.d.a.c.m_2) tips.youTubePlayer).videoId);
    }
}
