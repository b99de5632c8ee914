/*
 * Runs the session renewal job and the pin-set job as plain JobService objects, setting each job's
 * API, DAO and preferences fields by hand. Before each test, signIn creates a new user, stores its
 * session in an in-memory Room database and its encrypted refresh token in SecurePreferences, and
 * builds a Retrofit client on api.url. The tests pass these same objects to the job so they can
 * read back what it wrote. Each job is started with null parameters, awaited until its shadow
 * reports it finished, checked against the server and the local stores, and then started again to
 * show a second run inside the waiting period does nothing.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobService;

import androidx.room.Room;

import app.prefs2.SecurePreferences;
import app.security2.KeyStoreCrypto;
import app.subscription.dao.AccountDao;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.service.PinTokenService;
import com.jalbebex.sdk.service.RefreshTokenService;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import remote.api.MainApi;
import remote.api.PinSetApi;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.host.UserJourney;
import standin.AccountApi;
import standin.StandInServers;

/** The session renewal (I5) and pin-set (I6) jobs against the stand-in API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionJobsTest {
    /**
     * Shared by both tests; each test still works on its own user, created in signIn.
     */
    private static StandInServers servers;
    private AccountDao dao;
    private SecurePreferences prefs;
    private Retrofit retrofit;
    private UserSessionInfo session;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    @AfterClass
    public static void stop() {
        StandInServers.stop();
    }

    /** Signs in at the stand-in and stores the session as the login screen does. */
    @Before
    public void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest has no versionName yet; NetworkConfig.buildHeaders joins it into X-Application-Id.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        session = UserJourney.sessionAtStandIn(UserJourney.newUser(servers));
        // allowMainThreadQueries is needed because the job and the assertions query this database
        // directly from the test thread.
        dao = (AccountDao) Room.inMemoryDatabaseBuilder(app, HubbleDb.class).allowMainThreadQueries().build().getUserSessionDao();
        dao.insertSession(session);
        prefs = new SecurePreferences(app);
        SecurePreferences.SecureEditor editor = prefs.edit();
        // The refresh token is encrypted with the preferences' own cryptoKey and written through
        // the raw delegate, so the delegate receives the ciphertext, not the plain token.
        editor.delegate.putString("refresh_token", KeyStoreCrypto.encryptWithKey(prefs.cryptoKey, session.getUserSessionInfo().getRefreshToken()));
        editor.commit();
        // HubbleResponse's date-format field cannot be reflected on this JVM (java.text is not open).
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Only fields declared as SimpleDateFormat are dropped; every other field is
                // serialised as usual.
                return f.getDeclaredClass() == SimpleDateFormat.class;
            }

            @Override
            public boolean shouldSkipClass(Class<?> c) {
                // No whole class is excluded.
                return false;
            }
        }).create();
        // Retrofit rejects a base URL that does not end in a slash, so the api.url property must
        // end in one.
        retrofit = new Retrofit.Builder().baseUrl(System.getProperty("api.url"))
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    @Test
    public void refreshJobRenewsTheSession() throws Exception {
        // Kept so the test can show the server issued a different refresh token.
        String oldRefresh = session.getUserSessionInfo().getRefreshToken();
        RefreshTokenService job = Robolectric.buildService(RefreshTokenService.class).get();
        job.authApiService = retrofit.create(MainApi.class);
        job.sessionManager = dao;
        job.preferences = prefs;
        // true tells the caller the work continues elsewhere, which is why the test then waits for
        // the job to report finished.
        assertTrue(job.onStartJob(null));
        awaitFinished(job);

        AccountApi.Session renewed = null;
        // The server's record is matched by session id; if none matches, renewed stays null and
        // the next assertion fails.
        for (AccountApi.Session s : servers.accounts.sessions()) {
            if (s.id.equals(session.getUserSessionInfo().getId())) renewed = s;
        }
        assertNotEquals(oldRefresh, renewed.refreshToken);
        assertEquals(renewed.refreshToken, prefs.getString("refresh_token", null));
        assertEquals(renewed.authToken, dao.getFirstSession().getUserSessionInfo().getAuthToken());
        // Run again within three days, the job does nothing.
        String refreshed = renewed.refreshToken;
        assertFalse(job.onStartJob(null));
        assertEquals(refreshed, renewed.refreshToken);
    }

    @Test
    public void pinJobStoresThePinSet() throws Exception {
        // The server is given two pins before the first run.
        servers.content.setPinSet(Arrays.asList("pinA=", "pinB="));
        PinTokenService job = Robolectric.buildService(PinTokenService.class).get();
        job.apiService = retrofit.create(PinSetApi.class);
        job.sessionManager = dao;
        job.preferences = prefs;
        assertTrue(job.onStartJob(null));
        awaitFinished(job);

        assertEquals(new HashSet<>(Arrays.asList("pinA=", "pinB=")), prefs.getStringSet("pinset", null));
        // The -1 default makes a missing timestamp fail this check as well.
        assertTrue(prefs.getLong("pin_set_time", -1L) > 0);
        // Run again within two days, the job keeps the stored set.
        servers.content.setPinSet(Arrays.asList("pinC="));
        // false means the job starts no work, so the new pin served by the server must not replace
        // the stored pair.
        assertFalse(job.onStartJob(null));
        assertEquals(new HashSet<>(Arrays.asList("pinA=", "pinB=")), prefs.getStringSet("pinset", null));
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds in all, and then asserts, so a job that
     * never finishes fails the test instead of passing.
     */
    private static void awaitFinished(JobService job) throws InterruptedException {
        for (int i = 0; i < 100 && !shadowOf(job).getIsJobFinished(); i++) {
            Thread.sleep(50);
        }
        assertTrue(shadowOf(job).getIsJobFinished());
    }
}
