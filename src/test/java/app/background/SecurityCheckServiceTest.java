/*
 * Checks that one tamper-check work item posts exactly one ValueHolder on the default EventBus.
 * The test object subscribes itself, collects each posted result in received, and unregisters in
 * finally so the shared default bus does not keep a reference to it.
 */
package app.background;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.security.ValueHolder;

import com.jalbebex.android.app.security.SecurityCheckService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** I7: a tamper-check work item posts its result on the event bus the splash listens on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecurityCheckServiceTest {
    public final List<ValueHolder> received = new ArrayList<>();

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so results arrive before
     * onHandleWork returns.
     */
    @Subscribe
    public void onResult(ValueHolder result) {
        received.add(result);
    }

    @Test
    public void workItemPostsTheResult() {
        SecurityCheckService service = Robolectric.setupService(SecurityCheckService.class);
        EventBus.getDefault().register(this);
        try {
            service.onHandleWork(new Intent().putExtra("check_safe_net", true));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, received.size());
        // The single result carries value 0.
        assertEquals(0, received.get(0).value);
    }
}
