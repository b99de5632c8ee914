package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeNoException;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.Navigation;

import com.hubbleconnected.hubbleready.R;

import java.time.Duration;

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

    /** Skips until the start path (Application and launcher activity) is in the build. */
    @BeforeClass
    public static void startPathBuilt() throws Exception {
        try {
            Class.forName("com.jalbebex.android.app.HubbleApplication");
            Class.forName("com.jalbebex.android.app.StartActivity");
        } catch (ClassNotFoundException e) {
            assumeNoException(e);
        }
        StandInServers.start();
    }

    @Test
    public void a1ProcessStartFetchesBootstrap() throws Exception {
        launch(3);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.jalbebex.android.app.HubbleApplication", app.getClass().getName());
        long fetched = app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
                .getLong("prefs.bootstrap_server_fetch_time", 0);
        assertTrue("bootstrap fetch time stored", fetched > 0);
    }

    @Test
    public void a2NoSessionLeadsToSignIn() throws Exception {
        Activity activity = launch(3);
        assertEquals(R.id.accountFragment,
                Navigation.findNavController(activity, R.id.container).getCurrentDestination().getId());
    }

    /** Starts the launcher activity (storage allowed) and runs the main looper for some seconds. */
    private static Activity launch(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), main).setup().get();
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return activity;
    }
}
