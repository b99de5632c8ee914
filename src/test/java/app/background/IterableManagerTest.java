package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static app.host.UserJourney.newUser;
import static app.host.UserJourney.signIn;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import b.i.a.e;
import standin.StandInServers;

/** I8: a sign-in through the login screen reaches the CRM stand-in, and the start applies a remote-setting default. */
@RunWith(RobolectricTestRunner.class)
public class IterableManagerTest {
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    @Test
    public void signInIsTrackedAndRemoteDefaultsApply() throws Exception {
        String email = newUser(servers);
        int before = e.l.sent.size();
        signIn(email);

        assertEquals(email, e.l.userId);
        JSONObject login = null;
        for (JSONObject event : e.l.sent.subList(before, e.l.sent.size())) {
            if ("login".equals(event.optString("eventName"))) login = event;
        }
        assertNotNull("login tracked", login);
        assertEquals("nimbus", login.getJSONObject("dataFields").getString("type"));
        assertEquals("android", login.getJSONObject("dataFields").getString("platform"));
        // The start screen reads the remote setting firebase_perf_enable; its default (false)
        // turns performance collection off.
        assertFalse(b.h.c.q.a.b().a());
    }
}
