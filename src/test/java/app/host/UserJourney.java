package app.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.textfield.TextInputLayout;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.StartActivity;
import com.google.gson.Gson;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServers;

/** The steps a user takes before a job: a new account, the launcher, the login screen, the main screen. */
public final class UserJourney {
    public static final String PASSWORD = "secret123";
    /** The P2P service as the system creates it for the main screen's bind. */
    public static StrConnectService p2pService;
    /** The main screen the last sign-in opened, until leaveApp closes it. */
    private static ActivityController<MainActivity> lastMain;

    private UserJourney() {
    }

    /** A new verified user on the REST stand-in; the e-mail is returned. */
    public static String newUser(StandInServers servers) {
        String email = "user" + System.nanoTime() + "@example.com";
        servers.accounts.seedUser(email, PASSWORD, "Ann", true);
        return email;
    }

    /** Signs the user in at the REST stand-in, as the login screen's request does, and returns the session it answers. */
    public static UserSessionInfo sessionAtStandIn(String email) throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(System.getProperty("api.url") + "v7/user_sessions/login").openConnection();
        login.setRequestMethod("POST");
        login.setRequestProperty("X-Auth-Username", email);
        login.setRequestProperty("X-Auth-Password", PASSWORD);
        login.setDoOutput(true);
        try (OutputStream o = login.getOutputStream()) {
            o.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new InputStreamReader(login.getInputStream(), StandardCharsets.UTF_8), UserSessionInfo.class);
    }

    /** A registration id whose characters 2 to 6 name the app's camera model. */
    public static String cameraId(String suffix) {
        return "01c075" + suffix;
    }

    /** Starts the launcher activity, signs in through the login screen and starts MainActivity as it asks. */
    public static ActivityController<MainActivity> signIn(String email) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        // The system binds the app's services: MQTT for the client, the P2P service for MainActivity.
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
        ((TextInputLayout) start.findViewById(R.id.password_layout)).getEditText().setText(PASSWORD);
        start.findViewById(R.id.login_button).performClick();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            idle(0.1);
            next = shadowOf(start).getNextStartedActivity();
        }
        assertNotNull("main screen started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        lastMain = main;
        idle(4);
        return main;
    }

    /** Closes the main screen the last sign-in opened, as leaving the app does, so it stops listening for app events. */
    public static void leaveApp() {
        if (lastMain == null) return;
        Lifecycle.State state = lastMain.get().getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) lastMain.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) lastMain.stop();
        lastMain.destroy();
        lastMain = null;
    }

    /** The resumed fragment of the given class, searched through nested fragment managers. */
    public static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        ArrayDeque<Fragment> queue = new ArrayDeque<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        while (!queue.isEmpty()) {
            Fragment f = queue.poll();
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            queue.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Runs the main looper for the given time while the app's background threads work. */
    public static void idle(double seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
