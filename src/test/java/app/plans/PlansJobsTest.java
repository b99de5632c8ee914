package app.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.host.UserJourney.cameraId;
import static app.host.UserJourney.idle;
import static app.host.UserJourney.newUser;
import static app.host.UserJourney.shown;
import static app.host.UserJourney.signIn;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DeviceStatusBinding2;
import app.host.QueuedJobs;

import com.google.gson.JsonObject;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.dashboard.PlansFragment;
import com.jalbebex.android.app.ui.subs.FreeTrailPromoDialog;
import com.jalbebex.android.app.ui.subs.ManagePlanFragment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import me.toptas.fancyshowcase.FancyShowCaseView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServers;

/** The plan jobs (G1-G3) after a sign-in through the login screen, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class PlansJobsTest {
    /**
     * Started once in start() and shared by every test in the class, so each test keeps its data
     * apart by creating its own new user and camera id.
     */
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    @Before
    public void clearQueuedWork() {
        // Drops work an earlier test left queued, for example g3, which never calls run(), so the
        // next QueuedJobs.run() executes only what this test queued.
        QueuedJobs.clear();
    }

    @Test
    public void g1PlansTabShowsTheUserPlan() throws Exception {
        // Camera and plan are seeded before sign-in, so the first fetches after signing in already
        // see them.
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId("G1"), "Nursery", 1);
        servers.content.seedPlan(email, "premium");
        Activity main = signIn(email).get();
        // The system runs the start-up work the main screen queued, the plan table's fetch among it.
        QueuedJobs.run();

        // The tab is opened only after the start-up work ran, so the plan table is loaded by the
        // time the tab's own sync fills in the price.
        main.findViewById(R.id.plansFragment).performClick();
        idle(2);
        // Then the user-plan sync the tab queues.
        QueuedJobs.run();
        PlansFragment plans = shown(main, PlansFragment.class);
        assertEquals("premium", plans.planDetails.getPlanName().getValue());
        assertEquals("Active", plans.planBinding.subtitle);
        // The price comes from the plan table.
        assertEquals("$9.99Monthly", plans.planDetails.getPlanPeriod().getValue());
    }

    @Test
    public void g2ManagePlanOpensTheBillingPageWhichStaysUnpaid() throws Exception {
        // Unlike G1, no plan is seeded, so the account has no plan of its own.
        String email = newUser(servers);
        servers.devices.seedDevice(email, cameraId("G2"), "Nursery", 1);
        Activity main = signIn(email).get();
        main.findViewById(R.id.plansFragment).performClick();
        idle(2);
        // A single run here executes whatever the sign-in and the tab have queued by now.
        QueuedJobs.run();
        PlansFragment plans = shown(main, PlansFragment.class);
        // No plan of the account's own: the camera's free plan with a trial on offer (priority 0) decides the screen.
        assertEquals(main.getString(R.string.free_plan), plans.planDetails.getPlanName().getValue());
        // The first plan item is keyed by the camera id, showing the camera's plan rather than an
        // account plan drives the screen.
        assertEquals(cameraId("G2"), plans.planItems.get(0).sortKey);
        assertEquals(0, plans.planItems.get(0).priority);
        // The visible action button is what the test taps next to reach the billing page.
        assertEquals(View.VISIBLE, plans.planBinding.actionButton.getVisibility());

        plans.planBinding.actionButton.performClick();
        idle(2);
        ManagePlanFragment manage = shown(main, ManagePlanFragment.class);
        WebView web = manage.binding.webView;
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL carries the session token as a query parameter, on the base read from the
        // billing.url system property that the test also uses for its own requests.
        assertTrue(url.startsWith(System.getProperty("billing.url") + "/plans?authentication_token="));
        // The web view's part: the page, then its Subscribe form, which the billing stand-in declines.
        assertTrue(read(url).contains("unpaid"));
        HttpURLConnection pay = (HttpURLConnection) new URL(System.getProperty("billing.url") + "/pay").openConnection();
        pay.setRequestMethod("POST");
        assertEquals(402, pay.getResponseCode());
        // The 402 is then handed to the fragment's WebViewClient, as a WebView would report it,
        // with a null request and an empty body and headers.
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, null,
                new WebResourceResponse("text/html", "utf-8", 402, "Payment Required", new HashMap<>(), null));
        idle(1);
        // A 402 surfaces as the generic unknown-error message, not a payment-specific one.
        assertEquals(main.getString(R.string.unknown_error), snackbarText(main));

        // The message bar's action returns to the plans screen, which still shows the free plan
        // because nothing was paid.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle(2);
        assertEquals(main.getString(R.string.free_plan), shown(main, PlansFragment.class).planDetails.getPlanName().getValue());
    }

    @Test
    public void g3FreeTrialStartsFromTheCameraRow() throws Exception {
        String email = newUser(servers);
        JsonObject camera = servers.devices.seedDevice(email, cameraId("G3"), "Nursery", 1);
        Activity main = signIn(email).get();
        // The hint overlays a new user sees sit over the main screen, so they are cleared before
        // the list is used.
        dismissHints(main);
        RecyclerView list = shown(main, DevicesFragment.class).binding.value.deviceList;
        // Measuring and laying out at a fixed 1080 by 1920 makes the list bind its rows, so child
        // 0 is the G3 camera's row, the only device seeded.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        DeviceStatusBinding2 row = DataBindingUtil.getBinding(list.getChildAt(0));

        // The trial was spent meanwhile (the list on screen still offers it): the server refuses it.
        synchronized (servers.devices) {
            camera.addProperty("free_trial_quota", 0);
        }
        row.stateText.performClick();
        idle(1);
        shown(main, FreeTrailPromoDialog.class).binding.cloudServiceText.performClick();
        assertEquals(main.getString(R.string.free_trial_activation_failure_msg), snackbarText(main));
        // A refused trial leaves no device_free_trial entry on the camera record.
        assertFalse(camera.has("device_free_trial"));
        // Gives the failure message bar time to go, since snackbarText returns the first message
        // bar text it finds and could otherwise read the old one.
        idle(3);

        synchronized (servers.devices) {
            // With a quota of 1, the same row and dialog now succeed, and the server writes an
            // active trial into the camera record.
            camera.addProperty("free_trial_quota", 1);
        }
        row.stateText.performClick();
        idle(1);
        shown(main, FreeTrailPromoDialog.class).binding.cloudServiceText.performClick();
        assertEquals(main.getString(R.string.free_trial_success_message), snackbarText(main));
        assertEquals("active", camera.getAsJsonObject("device_free_trial").get("status").getAsString());
    }

    /** Taps away the hints the main screen shows a new user, one after another. */
    private static void dismissHints(Activity main) throws Exception {
        ViewGroup content = main.findViewById(android.R.id.content);
        // At most 20 hints are handled; the loop returns as soon as no FancyShowCaseView is left
        // among the content view's children.
        for (int i = 0; i < 20; i++) {
            View hint = null;
            for (int c = 0; c < content.getChildCount(); c++) {
                // Keeps the last matching child, which is the one added most recently and drawn on
                // top.
                if (content.getChildAt(c) instanceof FancyShowCaseView) hint = content.getChildAt(c);
            }
            if (hint == null) return;
            // Sends a lone ACTION_UP at (10, 10) to the hint's own touch handler; the next pass
            // checks whether it went away.
            hint.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
            idle(0.5);
        }
    }

    /** The text of the message bar that shows within five seconds, or null. */
    private static String snackbarText(Activity main) throws Exception {
        // 50 tries with 0.1 s of idling each give about five seconds of looper time before giving
        // up with null.
        for (int i = 0; i < 50; i++) {
            TextView text = main.findViewById(com.google.android.material.R.id.snackbar_text);
            if (text != null) return text.getText().toString();
            idle(0.1);
        }
        return null;
    }

    /**
     * Fetches the page over plain HTTP outside the WebView, decoding the whole body as UTF-8;
     * try-with-resources closes the stream even if reading fails.
     */
    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
