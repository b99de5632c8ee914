package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.account.AccountFragment;
import com.jalbebex.android.app.ui.account.LoginFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;

import java.time.Duration;

import org.eclipse.paho.android.service.MqttService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServers;

/** The devices jobs (C2, C12) from sign-in on, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    @Test
    public void c2NoDevicesShowsNonConnectedHome() throws Exception {
        MainActivity main = signIn(newUser());
        assertEquals(R.id.non_connected_navigation_graph,
                Navigation.findNavController(main, R.id.mainBottomNavFragment).getGraph().getId());
    }

    private static String newUser() {
        String email = "dev" + System.nanoTime() + "@example.com";
        servers.accounts.seedUser(email, "secret123", "Dev", true);
        return email;
    }

    /** StartActivity -> account screen -> LoginFragment with the user's e-mail -> MainActivity. */
    private static MainActivity signIn(String email) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        // The system binds the manifest's services: MQTT for the client, the stream service for MainActivity.
        MqttService mqtt = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setClassName(app, MqttService.class.getName()),
                new ComponentName(app, MqttService.class), mqtt.onBind(new Intent()));
        StrConnectService str = Robolectric.buildService(StrConnectService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, StrConnectService.class),
                new ComponentName(app, StrConnectService.class), str.onBind(new Intent()));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(3);
        ((AccountFragment) current(start)).onTitleClick();
        idle(1);
        LoginFragment login = (LoginFragment) current(start);
        login.loginViewModel.setUsername(email);
        login.loginViewModel.setPassword("secret123");
        login.attemptLogin();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle(0.5);
            next = shadowOf(start).getNextStartedActivity();
        }
        assertNotNull("MainActivity started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(4);
        return main;
    }

    private static Fragment current(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle(double seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
