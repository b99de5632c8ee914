package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import app.account.login.LoginViewModel;

import com.hubbleconnected.hubbleready.R;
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

/** A1 process start and A2 splash through the manifest's launcher activity, with nothing stored. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServers() throws Exception {
        // The instance is not kept; a2StoredSessionLeadsToMain reaches it again through
        // StandInServers.get().
        StandInServers.start();
    }

    @Test
    public void a1ProcessStartFetchesBootstrap() throws Exception {
        launch(3);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.jalbebex.android.app.HubbleApplication", app.getClass().getName());
        long fetched = app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
                .getLong("prefs.bootstrap_server_fetch_time", 0);
        // Any value above the default 0 shows the fetch ran and its time was saved.
        assertTrue("bootstrap fetch time stored", fetched > 0);
    }

    @Test
    public void a2NoSessionLeadsToSignIn() throws Exception {
        Activity activity = launch(3);
        assertEquals(R.id.accountFragment,
                Navigation.findNavController(activity, R.id.container).getCurrentDestination().getId());
    }

    @Test
    public void a2StoredSessionLeadsToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system binds Paho's MQTT service for the client that signing in starts.
        MqttService mqtt = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), mqtt.onBind(new Intent()));
        String email = "restore" + System.nanoTime() + "@example.com";
        StandInServers.get().accounts.seedUser(email, "secret12", "Parent", true);
        Activity first = launch(3);
        Navigation.findNavController(first, R.id.container).navigate(R.id.showLogin);
        idle(1);
        // The login screen lives inside the navigation host fragment in R.id.container, so it is
        // reached as that host's primary navigation fragment.
        LoginFragment login = (LoginFragment) ((FragmentActivity) first).getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().getPrimaryNavigationFragment();
        // Credentials go into the same view model the login form fills, then attemptLogin takes
        // the normal sign-in path.
        LoginViewModel model = new ViewModelProvider(login).get(LoginViewModel.class);
        model.setUsername(email);
        model.setPassword("secret12");
        login.attemptLogin();
        idle(3);
        // Finishing the first activity leaves only stored state to carry the session into the next
        // launch.
        first.finish();

        // The next launch finds the stored session and goes on to the main screen.
        Activity again = launch(3);
        // The launcher activity does not show the main screen itself; it starts MainActivity, read
        // back as its next started intent.
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Starts the launcher activity (storage allowed) and runs the main looper for some seconds. */
    private static Activity launch(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity matching MAIN and LAUNCHER in the app's package is used, so the test
        // follows the manifest instead of naming a class.
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), main).setup().get();
        idle(seconds);
        return activity;
    }

    private static void idle(int seconds) throws InterruptedException {
        // Each step advances the looper clock 100 ms, then sleeps 20 ms of real time so background
        // threads can post results. For example, 3 seconds is 30 steps: 3 s of looper time and
        // about 0.6 s of wall time.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
