package app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.analytics.IterableManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import b.i.a.e;

/** I8: the CRM manager, set up as the application does, hands tracked events to the CRM client and tells ghost pushes apart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IterableManagerTest {
    @Test
    public void initializedManagerTracksAndFiltersGhostPushes() throws Exception {
        IterableManager manager = IterableManager.getInstance();
        manager.initialize(RuntimeEnvironment.getApplication());

        int before = e.l.sent.size();
        manager.trackLogin("email");
        assertEquals(before + 1, e.l.sent.size());
        JSONObject event = e.l.sent.get(before);
        assertEquals("login", event.getString("eventName"));
        assertEquals("email", event.getJSONObject("dataFields").getString("type"));
        assertEquals("android", event.getJSONObject("dataFields").getString("platform"));

        Bundle ghost = new Bundle();
        ghost.putString("itbl", "{\"isGhostPush\":true}");
        assertTrue(manager.isGhostPush(ghost));
        Bundle alert = new Bundle();
        alert.putString("alert", "1");
        assertFalse(manager.isGhostPush(alert));
    }
}
