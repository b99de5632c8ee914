package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;

import java.time.Duration;

import org.eclipse.paho.android.service.MqttService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServers;

/** The camera jobs (D1-D10) after a sign-in through the login screen, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws Exception {
        // As on a device, Retrofit then hands its answers to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        servers = StandInServers.start();
    }

    @Test
    public void d5EventsTabShowsTheCameraEvents() throws Exception {
        String email = seedUser();
        servers.devices.seedDevice(email, "cam-d5", "Nursery", 1);
        long now = System.currentTimeMillis() / 1000;
        servers.devices.seedEvent("cam-d5", 1, "motion", now - 60);
        servers.devices.seedEvent("cam-d5", 2, "sound", now - 30);
        Activity main = signIn(email);

        main.findViewById(R.id.eventsFragment).performClick();
        idle(4);
        EventsFragment events = shown(main, EventsFragment.class);
        // The two events and the load-more row.
        assertEquals(3, events.eventAdapter.getItemCount());
    }

    private static String seedUser() {
        String email = "cam" + System.nanoTime() + "@example.com";
        servers.accounts.seedUser(email, "secret123", "Cam", true);
        return email;
    }

    /** Starts the launcher activity, signs in through the login screen and starts MainActivity as it asks. */
    private static Activity signIn(String email) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        // The system binds the MQTT service the sign-in chain asks for.
        Intent mqtt = new Intent(app, MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(MqttService.class, mqtt).create().get().onBind(mqtt));
        Intent p2p = new Intent(app, StrConnectService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(p2p, p2p.getComponent(),
                Robolectric.buildService(StrConnectService.class, p2p).create().get().onBind(p2p));
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        idle(3);
        start.findViewById(R.id.login_with_email).performClick();
        idle(1);
        ((TextInputLayout) start.findViewById(R.id.username_layout)).getEditText().setText(email);
        ((TextInputLayout) start.findViewById(R.id.password_layout)).getEditText().setText("secret123");
        start.findViewById(R.id.login_button).performClick();
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            idle(0.1);
            next = shadowOf(start).getNextStartedActivity();
        }
        assertNotNull("main screen started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(4);
        return main;
    }

    /** The shown fragment of the given class, searched through nested fragment managers. */
    private static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        java.util.ArrayDeque<Fragment> queue = new java.util.ArrayDeque<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        while (!queue.isEmpty()) {
            Fragment f = queue.poll();
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            queue.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void idle(double seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
