package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.host.UserJourney.cameraId;
import static app.host.UserJourney.idle;
import static app.host.UserJourney.newUser;
import static app.host.UserJourney.shown;
import static app.host.UserJourney.signIn;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analytics.ActionEventTracker;

import standin.StandInServers;

/** The content jobs H3-H5 after a sign-in through the login screen, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    @Test
    public void h5InAppMessageActionOpensItsScreen() throws Exception {
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId("H5"), "Nursery", 1);
        MainActivity main = signIn(email).get();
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
}
