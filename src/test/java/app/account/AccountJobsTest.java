package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputLayout;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.account.EmailVerificationFragment;
import com.jalbebex.android.app.ui.account.ForgotPasswordFragment;
import com.jalbebex.android.app.ui.account.LoginFragment;
import com.jalbebex.android.app.ui.account.SignUpFragment;
import com.jalbebex.android.app.ui.dashboard.AppSettingsFragment;
import com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment;
import com.jalbebex.android.app.ui.dashboard.ManageDevicesFragment;
import com.jalbebex.android.app.owservices.StrConnectService;

import java.time.Duration;

import org.eclipse.paho.android.service.MqttService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.account.login.SignUpPasswordFragment;
import app.account.login.SignUpUserDetailsFragment;
import standin.AccountApi;
import standin.StandInServers;

/** The sign-in and account jobs (A3, A5, A8, B1, B3, ...) through the launcher activity and the real screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    @Test
    public void a3EmailLoginOpensMain() throws Exception {
        String email = "a3" + System.nanoTime() + "@example.com";
        servers.accounts.seedUser(email, "secret123", "Ann", true);
        Activity start = launch();
        click(start, R.id.login_with_email);
        assertEquals(R.id.loginFragment, destination(start));
        type(start, R.id.username_layout, email);
        type(start, R.id.password_layout, "secret123");
        click(start, R.id.login_button);
        Intent next = awaitStarted(start);
        assertEquals("com.jalbebex.android.app.ui.dashboard.MainActivity", next.getComponent().getClassName());
        boolean signedIn = false;
        for (AccountApi.Session s : servers.accounts.sessions()) {
            signedIn |= s.user.email.equals(email);
        }
        assertTrue("session opened at the server", signedIn);
    }

    @Test
    public void b1LogoutFromAccountTab() throws Exception {
        String email = "b1" + System.nanoTime() + "@example.com";
        FragmentActivity main = signIn(email, "secret123");
        click(main, R.id.accountSettingsFragment);
        assertTrue(shadowOf(main).clickMenuItem(R.id.logout));
        Intent next = awaitStarted(main);
        assertEquals("com.jalbebex.android.app.StartActivity", next.getComponent().getClassName());
        for (AccountApi.Session s : servers.accounts.sessions()) {
            assertTrue("session ended at the server", !s.user.email.equals(email));
        }
    }

    @Test
    public void b3ChangePasswordAtServer() throws Exception {
        String email = "b3" + System.nanoTime() + "@example.com";
        FragmentActivity main = signIn(email, "secret123");
        click(main, R.id.accountSettingsFragment);
        Navigation.findNavController(main, R.id.monitorBottomNavFragment).navigate(R.id.changePasswordFragment);
        run(1);
        ChangePasswordFragment screen = (ChangePasswordFragment) shown(main, R.id.monitorBottomNavFragment);
        type(screen.binding.currentPassword, "secret123");
        type(screen.binding.newPassword, "Newsecret9");
        type(screen.binding.confirmPassword, "Newsecret9");
        assertTrue(screen.binding.submit.performClick());
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            run(1);
        }
        assertEquals(main.getString(R.string.password_change_successfully),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Newsecret9", servers.accounts.user(email).password);
    }

    @Test
    public void b4TrustedDevicesListsSessions() throws Exception {
        String email = "b4" + System.nanoTime() + "@example.com";
        FragmentActivity main = signIn(email, "secret123");
        click(main, R.id.accountSettingsFragment);
        // The account menu's app-settings item (the activity takes that item first; see the report).
        Navigation.findNavController(main, R.id.monitorBottomNavFragment).navigate(R.id.showAppSettings);
        run(1);
        AppSettingsFragment settings = (AppSettingsFragment) shown(main, R.id.monitorBottomNavFragment);
        assertTrue(settings.binding.labelFifth.performClick());
        run(3);
        ManageDevicesFragment screen = (ManageDevicesFragment) shown(main, R.id.monitorBottomNavFragment);
        int sessions = 0;
        for (AccountApi.Session s : servers.accounts.sessions()) {
            if (s.user.email.equals(email)) sessions++;
        }
        // A heading row comes before each of the two groups of sessions.
        assertEquals(sessions + 2, screen.binding.deviceList.getAdapter().getItemCount());
    }

    @Test
    public void a6UnverifiedLoginVerifiesEmail() throws Exception {
        String email = "a6" + System.nanoTime() + "@example.com";
        servers.accounts.seedUser(email, "secret123", "Ann", false);
        FragmentActivity start = (FragmentActivity) launch();
        click(start, R.id.login_with_email);
        type(start, R.id.username_layout, email);
        type(start, R.id.password_layout, "secret123");
        click(start, R.id.login_button);
        run(2);
        assertEquals(R.id.emailVerificationFragment, destination(start));
        EmailVerificationFragment screen = (EmailVerificationFragment) shown(start, R.id.container);
        type(screen.bindingHolder.value.emailInput, servers.accounts.verificationCode(email, "EMAIL"));
        assertTrue(screen.bindingHolder.value.actionButton.performClick());
        for (int i = 0; i < 50 && destination(start) != R.id.welcomeFragment; i++) {
            run(1);
        }
        assertTrue("e-mail verified at the server", servers.accounts.user(email).emailVerified);
        assertEquals(R.id.welcomeFragment, destination(start));
    }

    @Test
    public void a9KnowMoreFromLogin() throws Exception {
        FragmentActivity start = (FragmentActivity) launch();
        click(start, R.id.login_with_email);
        assertTrue(((LoginFragment) shown(start, R.id.container)).binding.knowMoreButton.performClick());
        run(1);
        assertEquals(R.id.knowMoreFragment, destination(start));
        assertTrue(shown(start, R.id.container).getView().isShown());
    }

    @Test
    public void a8ForgotPasswordSendsReset() throws Exception {
        String email = "a8" + System.nanoTime() + "@example.com";
        servers.accounts.seedUser(email, "secret123", "Ann", true);
        FragmentActivity start = (FragmentActivity) launch();
        click(start, R.id.login_with_email);
        assertTrue(((LoginFragment) shown(start, R.id.container)).binding.forgotPasswordButton.performClick());
        run(1);
        ForgotPasswordFragment screen = (ForgotPasswordFragment) shown(start, R.id.container);
        type(screen.binding.emailInput, email);
        assertTrue(screen.binding.submitButton.performClick());
        for (int i = 0; i < 50 && servers.accounts.user(email).passwordResetToken == null; i++) {
            run(1);
        }
        assertNotNull("reset requested", servers.accounts.user(email).passwordResetToken);
        run(1);
        assertEquals(R.id.loginFragment, destination(start));
    }

    @Test
    public void a5SignUpRegistersAndAsksForVerification() throws Exception {
        String email = "a5" + System.nanoTime() + "@example.com";
        FragmentActivity start = (FragmentActivity) launch();
        click(start, R.id.login_with_email);
        assertTrue(((LoginFragment) shown(start, R.id.container)).binding.signUpButton.performClick());
        run(1);
        android.app.AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        checkBox(terms.getWindow().getDecorView(), start.getString(R.string.accept_terms_checkbox)).performClick();
        click(terms.getWindow().getDecorView(), R.id.privacy_policy_done_btn);
        SignUpFragment screen = (SignUpFragment) shown(start, R.id.container);
        SignUpUserDetailsFragment details = page(screen, SignUpUserDetailsFragment.class);
        type(details.binding.firstInput, email);
        type(details.binding.secondInput, "ann" + System.nanoTime() % 100000);
        assertTrue(screen.binding.avatar.performClick());
        for (int i = 0; i < 50 && screen.binding.pager.getCurrentItem() < 1; i++) {
            run(1);
        }
        SignUpPasswordFragment password = page(screen, SignUpPasswordFragment.class);
        type(password.binding.passwordLayout.getEditText(), "Secret123");
        type(password.binding.emailLayout.getEditText(), "Secret123");
        assertTrue(screen.binding.avatar.performClick());
        for (int i = 0; i < 50 && servers.accounts.user(email) == null; i++) {
            run(1);
        }
        assertNotNull("registered at the server", servers.accounts.user(email));
        run(1);
        assertEquals(R.id.emailVerificationFragment, destination(start));
    }

    /** The check box with the given label. */
    private static CheckBox checkBox(View v, String label) {
        if (v instanceof CheckBox && label.contentEquals(((CheckBox) v).getText())) return (CheckBox) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckBox box = checkBox(((ViewGroup) v).getChildAt(i), label);
                if (box != null) return box;
            }
        }
        return null;
    }

    private static void click(View root, int id) throws InterruptedException {
        assertTrue(root.findViewById(id).performClick());
        run(1);
    }

    private static <T extends Fragment> T page(Fragment pager, Class<T> type) {
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The fragment a nav host shows. */
    private static Fragment shown(FragmentActivity activity, int hostId) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(hostId);
        if (host == null) host = FragmentManager.findFragment(activity.findViewById(hostId));
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Signs a new verified user in through the login screen and opens the main screen the login starts. */
    private static FragmentActivity signIn(String email, String password) throws Exception {
        servers.accounts.seedUser(email, password, "Ann", true);
        servers.devices.seedDevice(email, "01c075EC" + System.nanoTime() % 1000000, "Nursery", 75);
        Activity start = launch();
        click(start, R.id.login_with_email);
        type(start, R.id.username_layout, email);
        type(start, R.id.password_layout, password);
        click(start, R.id.login_button);
        Intent next = awaitStarted(start);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        run(3);
        return main;
    }

    /** Starts the launcher activity (storage allowed) and runs the splash to the account screen. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The system binds the app's services; here the same services answer the binds.
        Intent mqtt = new Intent().setClassName(app, MqttService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(MqttService.class).create().get().onBind(mqtt));
        Intent str = new Intent(app, StrConnectService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(str, str.getComponent(),
                Robolectric.buildService(StrConnectService.class).create().get().onBind(str));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), main).setup().get();
        run(3);
        assertEquals(R.id.accountFragment, destination(activity));
        return activity;
    }

    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static int destination(Activity activity) {
        return Navigation.findNavController(activity, R.id.container).getCurrentDestination().getId();
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        assertTrue(activity.findViewById(id).performClick());
        run(1);
    }

    /** Types into the edit text of a TextInputLayout. */
    private static void type(Activity activity, int id, String text) {
        type(((TextInputLayout) activity.findViewById(id)).getEditText(), text);
    }

    private static void type(TextView field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            run(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("an activity was started", next);
        return next;
    }
}
