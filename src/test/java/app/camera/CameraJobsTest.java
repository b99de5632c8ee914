package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.host.UserJourney.cameraId;
import static app.host.UserJourney.idle;
import static app.host.UserJourney.newUser;
import static app.host.UserJourney.shown;
import static app.host.UserJourney.signIn;

import android.app.Activity;
import android.content.Intent;

import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.events.MotionEventInteractionActivity;
import com.jalbebex.android.app.ui.gallery.GalleryFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.host.UserJourney;

import standin.StandInServers;

/** The camera jobs (D1-D10) after a sign-in through the login screen, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    @Test
    public void d5EventsTabShowsTheCameraEvents() throws Exception {
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId("D5"), "Nursery", 1);
        long now = System.currentTimeMillis() / 1000;
        servers.devices.seedEvent(cameraId("D5"), 1, "motion", now - 60);
        servers.devices.seedEvent(cameraId("D5"), 2, "sound", now - 30);
        Activity main = signIn(email).get();

        main.findViewById(R.id.eventsFragment).performClick();
        idle(4);
        EventsFragment events = shown(main, EventsFragment.class);
        // The two events and the load-more row.
        assertEquals(3, events.eventAdapter.getItemCount());
    }

    @Test
    public void d7MotionPopupViewOpensTheMainScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MotionEventInteractionActivity.class)
                .putExtra("event_device_reg_id", "cam-d7").putExtra("event_device_name", "Nursery");
        MotionEventInteractionActivity popup = Robolectric.buildActivity(MotionEventInteractionActivity.class, intent).setup().get();

        popup.binding.primaryButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void d9GalleryTabOpens() throws Exception {
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId("D9"), "Nursery", 1);
        ActivityController<MainActivity> main = signIn(email);

        main.get().findViewById(R.id.galleryFragment).performClick();
        idle(2);
        assertTrue(shown(main.get(), GalleryFragment.class).isResumed());
    }

    @Test
    public void d10MainScreenBindsTheP2pService() throws Exception {
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId("D10"), "Nursery", 1);
        signIn(email);

        assertSame(UserJourney.p2pService, MainActivity.strConnectService);
    }
}
