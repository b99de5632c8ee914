package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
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
import com.jalbebex.android.app.ui.events.MotionEventInteractionActivity;
import com.jalbebex.android.app.ui.gallery.GalleryFragment;

import java.time.Duration;

import org.eclipse.paho.android.service.MqttService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServers;

/** The camera jobs (D1-D10) after a sign-in through the login screen, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    private static StandInServers servers;
    /** The P2P service as the system creates it for the main screen's bind. */
    private static StrConnectService p2pService;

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
        String email = seedUser();
        servers.devices.seedDevice(email, "cam-d9", "Nursery", 1);
        ActivityController<MainActivity> main = signIn(email);

        main.get().findViewById(R.id.galleryFragment).performClick();
        idle(2);
        assertTrue(shown(main.get(), GalleryFragment.class).isResumed());
    }

    @Test
    public void d10MainScreenBindsTheP2pService() throws Exception {
        String email = seedUser();
        servers.devices.seedDevice(email, "cam-d10", "Nursery", 1);
        signIn(email);

        assertSame(p2pService, MainActivity.strConnectService);
    }

    private static String seedUser() {
        String email = "cam" + System.nanoTime() + "@example.com";
        servers.accounts.seedUser(email, "secret123", "Cam", true);
        return email;
    }

    /** Starts the launcher activity, signs in through the login screen and starts MainActivity as it asks. */
    private static ActivityController<MainActivity> signIn(String email) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        // The system binds the MQTT service the sign-in chain asks for.
        Intent mqtt = new Intent(app, MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(MqttService.class, mqtt).create().get().onBind(mqtt));
        Intent p2p = new Intent(app, StrConnectService.class);
        p2pService = Robolectric.buildService(StrConnectService.class, p2p).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(p2p, p2p.getComponent(), p2pService.onBind(p2p));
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
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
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
