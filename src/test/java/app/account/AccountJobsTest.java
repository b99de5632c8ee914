/*
 * Drives the app's launcher activity and its real screens under Robolectric against
 * StandInServers, started once for the whole class, and checks each sign-in or account job both on
 * screen and in the server's stored users and sessions. Each test makes its own user, mostly with
 * a nanoTime-based e-mail, because the server's accounts live on from test to test. The private
 * helpers click, type, read the nav destination and the shown fragment, and wait in bounded loops
 * that call idle until a screen or server state appears, most followed by an assertion.
 * QueuedJobs, installed as a shadow, lets a test clear and run queued background work.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.host.UserJourney.cameraId;
import static app.host.UserJourney.idle;
import static app.host.UserJourney.newUser;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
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
import com.facebook.AccessToken;
import com.jalbebex.android.app.FreemiumDialogFragment;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.service.GeofenceBroadcastReceiver;
import com.jalbebex.android.app.ui.account.AccountFragment;
import com.jalbebex.android.app.ui.account.BtEmailVerificationFragment;
import com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment;
import com.jalbebex.android.app.ui.account.EmailVerificationFragment;
import com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment;
import com.jalbebex.android.app.ui.subs.ServerConfigurationDialog;
import com.jalbebex.android.app.ui.account.ForgotPasswordFragment;
import com.jalbebex.android.app.ui.account.LoginFragment;
import com.jalbebex.android.app.ui.account.SignUpFragment;
import com.jalbebex.android.app.ui.dashboard.AppSettingsFragment;
import com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment;
import com.jalbebex.android.app.ui.dashboard.ManageDevicesFragment;
import com.jalbebex.android.app.owservices.StrConnectService;

import java.util.Collections;

import org.eclipse.paho.android.service.MqttService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.login.SignUpPasswordFragment;
import app.host.QueuedJobs;
import app.host.UserJourney;
import app.account.login.SignUpUserDetailsFragment;
import b.f.a0.LoginManager;
import b.f.a0.LoginResult;
import standin.AccountApi;
import standin.StandInServers;

/** The sign-in and account jobs (A3, A5, A8, B1, B3, ...) through the launcher activity and the real screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class AccountJobsTest {
    /**
     * Shared by every test; its accounts and devices stores keep what each test seeds.
     */
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws Exception {
        servers = StandInServers.start();
    }

    @Test
    public void a3EmailLoginOpensMain() throws Exception {
        // The nanoTime suffix keeps the address unused by any earlier test on the same server.
        String email = "a3" + System.nanoTime() + "@example.com";
        // The last argument marks the e-mail verified; a6 seeds false and expects the verification
        // screen.
        servers.accounts.seedUser(email, "secret123", "Ann", true);
        Activity start = launch();
        click(start, R.id.login_with_email);
        assertEquals(R.id.loginFragment, destination(start));
        type(start, R.id.username_layout, email);
        // A wrong password first.
        type(start, R.id.password_layout, "secret124");
        click(start, R.id.login_button);
        // The wrong password must show the error text and leave the user on the login screen.
        awaitText(start, start.getString(R.string.invalid_user_name_pwd));
        assertEquals(R.id.loginFragment, destination(start));
        type(start, R.id.password_layout, "secret123");
        click(start, R.id.login_button);
        // The right password must start MainActivity, found by polling for the next started
        // activity.
        Intent next = awaitStarted(start);
        assertEquals("com.jalbebex.android.app.ui.dashboard.MainActivity", next.getComponent().getClassName());
        boolean signedIn = false;
        // Any session of this user counts; |= keeps a match once found.
        for (AccountApi.Session s : servers.accounts.sessions()) {
            signedIn |= s.user.email.equals(email);
        }
        assertTrue("session opened at the server", signedIn);
    }

    @Test
    public void b1LogoutFromAccountTab() throws Exception {
        String email = newUser(servers);
        FragmentActivity main = signIn(email);
        click(main, R.id.accountSettingsFragment);
        // clickMenuItem returns whether the activity handled the logout item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.logout));
        Intent next = awaitStarted(main);
        assertEquals("com.jalbebex.android.app.StartActivity", next.getComponent().getClassName());
        // Every session left must belong to someone else, so the logout ended this user's session
        // at the server; no sessions at all also passes.
        for (AccountApi.Session s : servers.accounts.sessions()) {
            assertTrue("session ended at the server", !s.user.email.equals(email));
        }
    }

    @Test
    public void b3ChangePasswordAtServer() throws Exception {
        String email = newUser(servers);
        FragmentActivity main = signIn(email);
        click(main, R.id.accountSettingsFragment);
        // Goes to the change-password screen through the bottom-nav host's controller rather than
        // a menu tap.
        Navigation.findNavController(main, R.id.monitorBottomNavFragment).navigate(R.id.changePasswordFragment);
        idle(1);
        ChangePasswordFragment screen = (ChangePasswordFragment) shown(main, R.id.monitorBottomNavFragment);
        type(screen.binding.currentPassword, "secret123");
        type(screen.binding.newPassword, "Newsecret9");
        // A confirmation that differs first.
        type(screen.binding.confirmPassword, "Newsecret8");
        assertTrue(screen.binding.submit.performClick());
        awaitText(main, main.getString(R.string.new_password_confirm_warning));
        // A confirmation that differs must not reach the server, so the stored password is still
        // the old one.
        assertEquals("secret123", servers.accounts.user(email).password);
        type(screen.binding.confirmPassword, "Newsecret9");
        assertTrue(screen.binding.submit.performClick());
        // Polls up to 50 idle rounds for the success dialog to appear.
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            idle(1);
        }
        assertEquals(main.getString(R.string.password_change_successfully),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Newsecret9", servers.accounts.user(email).password);
        // Confirming the dialog must send the user back to StartActivity.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        idle(1);
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void b4TrustedDevicesListsSessions() throws Exception {
        String email = newUser(servers);
        FragmentActivity main = signIn(email);
        click(main, R.id.accountSettingsFragment);
        // The account menu's app-settings item (the activity takes that item first; see the report).
        Navigation.findNavController(main, R.id.monitorBottomNavFragment).navigate(R.id.showAppSettings);
        idle(1);
        AppSettingsFragment settings = (AppSettingsFragment) shown(main, R.id.monitorBottomNavFragment);
        // labelFifth is the settings row that opens the trusted-devices list checked below.
        assertTrue(settings.binding.labelFifth.performClick());
        idle(3);
        ManageDevicesFragment screen = (ManageDevicesFragment) shown(main, R.id.monitorBottomNavFragment);
        int sessions = 0;
        for (AccountApi.Session s : servers.accounts.sessions()) {
            // Counts this user's sessions at the server; for example 1 session means the list must
            // hold 3 rows.
            if (s.user.email.equals(email)) sessions++;
        }
        // A heading row comes before each of the two groups of sessions.
        assertEquals(sessions + 2, screen.binding.deviceList.getAdapter().getItemCount());
    }

    @Test
    public void a6UnverifiedLoginVerifiesEmail() throws Exception {
        String email = "a6" + System.nanoTime() + "@example.com";
        // Seeded unverified, so a correct login must stop at e-mail verification.
        servers.accounts.seedUser(email, "secret123", "Ann", false);
        FragmentActivity start = (FragmentActivity) launch();
        click(start, R.id.login_with_email);
        type(start, R.id.username_layout, email);
        type(start, R.id.password_layout, "secret123");
        click(start, R.id.login_button);
        idle(2);
        assertEquals(R.id.emailVerificationFragment, destination(start));
        EmailVerificationFragment screen = (EmailVerificationFragment) shown(start, R.id.container);
        // A wrong code first.
        String code = servers.accounts.verificationCode(email, "EMAIL");
        // Types whichever of two codes differs from the real one, so it is surely wrong: a real
        // 000000 gives 111111, any other gives 000000.
        type(screen.bindingHolder.value.emailInput, code.equals("000000") ? "111111" : "000000");
        assertTrue(screen.bindingHolder.value.actionButton.performClick());
        awaitText(start, start.getString(R.string.valid_verify_code));
        // The wrong code must leave the server's flag unset.
        assertTrue(!servers.accounts.user(email).emailVerified);
        type(screen.bindingHolder.value.emailInput, code);
        assertTrue(screen.bindingHolder.value.actionButton.performClick());
        // Polls up to 50 idle rounds until the welcome screen is the destination.
        for (int i = 0; i < 50 && destination(start) != R.id.welcomeFragment; i++) {
            idle(1);
        }
        assertTrue("e-mail verified at the server", servers.accounts.user(email).emailVerified);
        assertEquals(R.id.welcomeFragment, destination(start));
    }

    @Test
    public void a9KnowMoreFromLogin() throws Exception {
        FragmentActivity start = (FragmentActivity) launch();
        click(start, R.id.login_with_email);
        assertTrue(((LoginFragment) shown(start, R.id.container)).binding.knowMoreButton.performClick());
        idle(1);
        assertEquals(R.id.knowMoreFragment, destination(start));
        // Checks that the know-more screen's view is actually on screen, not only that navigation
        // happened.
        assertTrue(shown(start, R.id.container).getView().isShown());
    }

    @Test
    public void a8ForgotPasswordSendsReset() throws Exception {
        String email = "a8" + System.nanoTime() + "@example.com";
        servers.accounts.seedUser(email, "secret123", "Ann", true);
        FragmentActivity start = (FragmentActivity) launch();
        click(start, R.id.login_with_email);
        assertTrue(((LoginFragment) shown(start, R.id.container)).binding.forgotPasswordButton.performClick());
        idle(1);
        ForgotPasswordFragment screen = (ForgotPasswordFragment) shown(start, R.id.container);
        // An address without its domain first: the field says so.
        type(screen.binding.emailInput, "a8");
        assertTrue(screen.binding.submitButton.performClick());
        idle(1);
        // The error must appear on the input layout itself, with the app's e-mail warning text.
        assertEquals(start.getString(R.string.email_warning_message), screen.binding.inputLayout.getError().toString());
        type(screen.binding.emailInput, email);
        assertTrue(screen.binding.submitButton.performClick());
        // The reset token set at the server shows the request arrived.
        for (int i = 0; i < 50 && servers.accounts.user(email).passwordResetToken == null; i++) {
            idle(1);
        }
        assertNotNull("reset requested", servers.accounts.user(email).passwordResetToken);
        idle(1);
        // After the request the app must return to the login screen.
        assertEquals(R.id.loginFragment, destination(start));
    }

    @Test
    public void a5SignUpRegistersAndAsksForVerification() throws Exception {
        String email = "a5" + System.nanoTime() + "@example.com";
        FragmentActivity start = (FragmentActivity) launch();
        // The first screen's create-account link; the terms are closed once without accepting them.
        click(start, R.id.sign_up);
        // Closing the terms dialog without ticking the box must warn and keep the user on the
        // account screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.privacy_policy_done_btn);
        awaitText(start, start.getString(R.string.accept_term_condition));
        assertEquals(R.id.accountFragment, destination(start));
        click(start, R.id.sign_up);
        android.app.AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        // The terms box is found by its label in the dialog's view tree and ticked before closing.
        checkBox(terms.getWindow().getDecorView(), start.getString(R.string.accept_terms_checkbox)).performClick();
        click(terms.getWindow().getDecorView(), R.id.privacy_policy_done_btn);
        SignUpFragment screen = (SignUpFragment) shown(start, R.id.container);
        // The sign-up screen's pages are its child fragments; page picks the one of the given
        // class.
        SignUpUserDetailsFragment details = page(screen, SignUpUserDetailsFragment.class);
        type(details.binding.firstInput, email);
        // A short username from the last five digits of nanoTime, e.g. a time ending 12345 gives a
        // name ending 12345.
        type(details.binding.secondInput, "ann" + System.nanoTime() % 100000);
        // The avatar view's click moves the pager on; the loop waits until page 1 is current.
        assertTrue(screen.binding.avatar.performClick());
        for (int i = 0; i < 50 && screen.binding.pager.getCurrentItem() < 1; i++) {
            idle(1);
        }
        SignUpPasswordFragment password = page(screen, SignUpPasswordFragment.class);
        type(password.binding.passwordLayout.getEditText(), "Secret123");
        // emailLayout takes the same text as passwordLayout.
        type(password.binding.emailLayout.getEditText(), "Secret123");
        // After this second click the loop below waits for the server to hold the new user.
        assertTrue(screen.binding.avatar.performClick());
        for (int i = 0; i < 50 && servers.accounts.user(email) == null; i++) {
            idle(1);
        }
        assertNotNull("registered at the server", servers.accounts.user(email));
        idle(1);
        // A new account must land on e-mail verification.
        assertEquals(R.id.emailVerificationFragment, destination(start));
    }

    @Test
    public void a4FacebookLoginOpensMain() throws Exception {
        String email = "a4" + System.nanoTime() + "@example.com";
        FragmentActivity start = (FragmentActivity) launch();
        AccountFragment account = (AccountFragment) shown(start, R.id.container);
        // A Facebook account that gives no e-mail: the server refuses it and the screen says why.
        // Google's button hands over to the sign-in host (not installed here) for its answer.
        assertTrue(account.binding.googleSignInButton.isShown());
        // The click goes to the button's first child view.
        assertTrue(account.binding.googleSignInButton.getChildAt(0).performClick());
        idle(1);
        // The test stops at the started sign-in hub, checking only which activity Google's button
        // launched.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                shadowOf(start).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue("Facebook button shown", account.binding.containerLayout.isShown());
        LoginManager.setResultForTests(facebookLogin("no-mail-token"));
        assertTrue(account.binding.containerLayout.performClick());
        awaitText(start, start.getString(R.string.facebook_login_invalid_email));
        assertEquals(R.id.accountFragment, destination(start));
        // This time the token is the new e-mail, so the server can make that account.
        LoginManager.setResultForTests(facebookLogin(email));
        assertTrue(account.binding.containerLayout.performClick());
        Intent next = awaitStarted(start);
        // Cleared so no later test gets this login result.
        LoginManager.setResultForTests(null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Social login must create the account as well as a session.
        assertNotNull("account made by the social login", servers.accounts.user(email));
        boolean signedIn = false;
        for (AccountApi.Session s : servers.accounts.sessions()) {
            signedIn |= s.user.email.equals(email);
        }
        assertTrue("session opened at the server", signedIn);
    }

    @Test
    public void a7ContactCheckThenCodeLoginOpensMain() throws Exception {
        String email = "a7" + System.nanoTime() + "@example.com";
        // Kept to change the stored user directly; the test relies on the server seeing changes
        // made to this object.
        AccountApi.User user = servers.accounts.seedUser(email, "secret123", "Ann", false);
        user.phone = "+447700900002";
        // The code the server sent to the phone when the number was registered.
        user.codes.put("PRIMARY_NUMBER", "246810");
        FragmentActivity start = (FragmentActivity) launch();
        Bundle args = new Bundle();
        // The arguments the e-mail check screen reads, built by hand since the test navigates
        // straight there.
        args.putString("unique_registration_id", user.uniqueRegistrationId);
        args.putString("user_name", "Ann");
        args.putString("email", email);
        args.putString("pwd", "secret123");
        args.putBoolean("change_email", false);
        Navigation.findNavController(start, R.id.container).navigate(R.id.btEmailVerificationFragment, args);
        idle(1);
        BtEmailVerificationFragment check = (BtEmailVerificationFragment) shown(start, R.id.container);
        // Checked before the e-mail is verified: the screen says so and stays.
        assertTrue(check.binding.actionText.performClick());
        awaitText(start, start.getString(R.string.email_not_verified));
        assertEquals(R.id.btEmailVerificationFragment, destination(start));
        // Set directly on the stored user so the next check passes.
        user.emailVerified = true;
        assertTrue(check.binding.actionText.performClick());
        // Polls up to 30 idle rounds for the primary-number screen.
        for (int i = 0; i < 30 && destination(start) != R.id.btPrimaryNumberVerificationFragment; i++) {
            idle(1);
        }
        BtPrimaryNumberVerificationFragment code = (BtPrimaryNumberVerificationFragment) shown(start, R.id.container);
        // A code other than the seeded 246810.
        type(code.binding.codeInput, "135791");
        // subtitleText is the view whose click submits the code.
        assertTrue(code.binding.subtitleText.performClick());
        // A wrong code: the user stays on the screen to type it again.
        idle(3);
        // No activity may start after a wrong code.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals(R.id.btPrimaryNumberVerificationFragment, destination(start));
        assertTrue(!user.phoneVerified);
        type(code.binding.codeInput, "246810");
        assertTrue(code.binding.subtitleText.performClick());
        Intent next = awaitStarted(start);
        // The correct code must both open MainActivity and verify the number at the server.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("number verified at the server", user.phoneVerified);
    }

    @Test
    public void a10ServerSwitchStoresTheNewServer() throws Exception {
        FragmentActivity start = (FragmentActivity) launch();
        AccountFragment account = (AccountFragment) shown(start, R.id.container);
        // Tapping the logo opens the server dialog, found afterwards by its fragment tag.
        assertTrue(account.binding.logoView.performClick());
        idle(1);
        ServerConfigurationDialog dialog = dialog(account);
        // A server that does not answer: the dialog says so.
        type(dialog.binding.urlInput, "http://127.0.0.1:1/");
        assertTrue(dialog.binding.saveButton.performClick());
        // Polls up to 30 idle rounds for a toast.
        for (int i = 0; i < 30 && ShadowToast.getLatestToast() == null; i++) {
            idle(1);
        }
        assertEquals(start.getString(R.string.fail_new_url_confirm), ShadowToast.getTextOfLatestToast());
        // The server to switch to comes from the bootstrap.url system property, which must be set
        // for this test.
        String url = System.getProperty("bootstrap.url");
        type(dialog.binding.urlInput, url);
        assertTrue(dialog.binding.saveButton.performClick());
        // Waits up to 30 rounds for the binding's secureFlag to become TRUE; null or false keep it
        // waiting.
        for (int i = 0; i < 30 && !Boolean.TRUE.equals(dialog.binding.secureFlag); i++) {
            idle(1);
        }
        dialog.dismiss();
        idle(1);
        // Opened again, the dialog shows the stored server.
        assertTrue(account.binding.logoView.performClick());
        idle(1);
        // dialog looks the fragment up again, so this reads the reopened dialog's field.
        assertEquals(url, dialog(account).binding.urlInput.getText().toString());
    }

    @Test
    public void b2ChangePhoneNumberWithCode() throws Exception {
        String email = newUser(servers);
        servers.accounts.user(email).phone = "+447700900001";
        FragmentActivity main = signIn(email);
        click(main, R.id.accountSettingsFragment);
        Bundle args = new Bundle();
        // The screen needs the session's auth token, taken from the server.
        args.putString("authToken", token(email));
        args.putBoolean("is_primary", true);
        Navigation.findNavController(main, R.id.monitorBottomNavFragment).navigate(R.id.updatePhoneNumberFragment, args);
        idle(1);
        UpdatePhoneNumberFragment update = (UpdatePhoneNumberFragment) shown(main, R.id.monitorBottomNavFragment);
        // The binding field named phoneInput takes the account password here, and codeInput the
        // new number.
        type(update.binding.phoneInput, UserJourney.PASSWORD);
        type(update.binding.codeInput, "7700900123");
        assertTrue(update.binding.submitButton.performClick());
        // Polls up to 30 rounds until the verify screen is shown.
        for (int i = 0; i < 30 && !(shown(main, R.id.monitorBottomNavFragment) instanceof VerifyPhoneNumberFragment); i++) {
            idle(1);
        }
        VerifyPhoneNumberFragment verify = (VerifyPhoneNumberFragment) shown(main, R.id.monitorBottomNavFragment);
        String code = servers.accounts.verificationCode(email, "PRIMARY_NUMBER");
        assertNotNull("code sent", code);
        // A wrong code first.
        type(verify.binding.phoneInput, code.equals("000000") ? "111111" : "000000");
        assertTrue(verify.binding.submitButton.performClick());
        awaitText(main, main.getString(R.string.verification_code_not_valid));
        // The wrong code must keep the old number.
        assertEquals("+447700900001", servers.accounts.user(email).phone);
        // The code is read again from the server, not reused from before.
        type(verify.binding.phoneInput, servers.accounts.verificationCode(email, "PRIMARY_NUMBER"));
        assertTrue(verify.binding.submitButton.performClick());
        for (int i = 0; i < 30 && !servers.accounts.user(email).phoneVerified; i++) {
            idle(1);
        }
        assertTrue(servers.accounts.user(email).phoneVerified);
        // Only the end of the number is compared, so a prefix added by the app still passes.
        assertTrue(servers.accounts.user(email).phone.endsWith("7700900123"));
    }

    @Test
    public void b5AppSettingsSendMarketingConsent() throws Exception {
        String email = newUser(servers);
        FragmentActivity main = signIn(email);
        AppSettingsFragment settings = appSettings(main);
        assertTrue(settings.binding.labelSecond.performClick());
        // Flips the switch from whatever it shows, so the test covers either direction.
        settings.binding.switchVibrate.setChecked(!settings.binding.switchVibrate.isChecked());
        boolean consent = settings.binding.switchVibrate.isChecked();
        // Clears earlier queued work so that QueuedJobs.run only runs what was queued after this
        // point.
        QueuedJobs.clear();
        // The consent change is expected to be queued when the screen is left.
        main.onBackPressed();
        idle(1);
        // The system runs the queued background work.
        QueuedJobs.run();
        for (int i = 0; i < 30 && servers.accounts.user(email).consents.get("UNO_Marketing") == null; i++) {
            idle(1);
        }
        // The server stores consents by name as JSON; the UNO_Marketing entry's consent flag must
        // match the switch.
        assertEquals(consent, servers.accounts.user(email).consents.get("UNO_Marketing").get("consent").getAsBoolean());
    }

    @Test
    public void b6DndAsksAnUnpaidUserForAPlan() throws Exception {
        String email = newUser(servers);
        FragmentActivity main = signIn(email);
        AppSettingsFragment settings = appSettings(main);
        // For a user with no plan, this switch must bring up the plan prompt and save nothing.
        assertTrue(settings.binding.switchVibrate.performClick());
        idle(1);
        assertNotNull("plan prompt", settings.getParentFragmentManager().findFragmentByTag(FreemiumDialogFragment.Companion.getFragmentTag()));
        // No DND settings may reach the server.
        assertTrue(servers.accounts.user(email).dndSettings.isEmpty());
    }

    @Test
    public void b7GeofenceAsksAnUnpaidUserForAPlanAndLocationLossTurnsNotificationsOn() throws Exception {
        String email = newUser(servers);
        FragmentActivity main = signIn(email);
        AppSettingsFragment settings = appSettings(main);
        assertTrue(settings.binding.labelFirst.performClick());
        idle(1);
        assertNotNull("plan prompt", settings.getParentFragmentManager().findFragmentByTag(FreemiumDialogFragment.Companion.getFragmentTag()));
        // Takes the last session of this user in the server's list.
        AccountApi.Session session = null;
        for (AccountApi.Session s : servers.accounts.sessions()) {
            if (s.user.email.equals(email)) session = s;
        }
        // Cleared first so that true afterwards can only come from the receiver's work.
        session.notificationEnabled = false;
        // The location service reports geofencing unavailable (location turned off).
        Intent lost = new Intent(main, GeofenceBroadcastReceiver.class).putExtra("gms_error_code", 1000);
        // The receiver is called directly with the main activity as context.
        new GeofenceBroadcastReceiver().onReceive(main, lost);
        // Polls up to 30 rounds for the session's flag to turn true.
        for (int i = 0; i < 30 && !session.notificationEnabled; i++) {
            idle(1);
        }
        assertTrue("notifications on at the server", session.notificationEnabled);
    }

    /** The account tab, then its menu's app-settings screen. */
    private static AppSettingsFragment appSettings(FragmentActivity main) throws InterruptedException {
        click(main, R.id.accountSettingsFragment);
        // Reaches the screen through the nav controller instead of tapping the menu.
        Navigation.findNavController(main, R.id.monitorBottomNavFragment).navigate(R.id.showAppSettings);
        idle(2);
        return (AppSettingsFragment) shown(main, R.id.monitorBottomNavFragment);
    }

    private static ServerConfigurationDialog dialog(Fragment host) {
        // Null when no dialog is shown under that tag.
        return (ServerConfigurationDialog) host.getChildFragmentManager().findFragmentByTag("server_configuration");
    }

    private static String token(String email) {
        // The last matching session's token wins; null when the user has none.
        String token = null;
        for (AccountApi.Session s : servers.accounts.sessions()) {
            if (s.user.email.equals(email)) token = s.authToken;
        }
        return token;
    }

    /** A Facebook login whose access token the stand-in server reads as the account. */
    private static LoginResult facebookLogin(String token) {
        // The access token gets the given text, app id "app" and a nanoTime user id that differs
        // each call; its other fields are null, and the granted permissions hold only email.
        return new LoginResult(new AccessToken(token, "app", "fb" + System.nanoTime(), null, null, null, null, null, null, null),
                Collections.singleton("email"));
    }

    /** Waits until a view of the activity's window shows the text (a snackbar's, for one). */
    private static void awaitText(Activity activity, String text) throws InterruptedException {
        // Checks after each tenth-step idle for up to 500 rounds, then asserts so a miss fails
        // with the text in the message.
        for (int i = 0; i < 500 && !textIn(activity.getWindow().getDecorView(), text); i++) {
            idle(0.1);
        }
        assertTrue("shown: " + text, textIn(activity.getWindow().getDecorView(), text));
    }

    private static boolean textIn(View v, String text) {
        // Compares the whole text exactly; contentEquals accepts the styled CharSequence a
        // TextView holds.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (textIn(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The check box with the given label. */
    private static CheckBox checkBox(View v, String label) {
        // Depth-first search; the first check box whose label matches is returned, null if none.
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
        // performClick returns true only when a click listener ran, so a view without one fails
        // the test.
        assertTrue(root.findViewById(id).performClick());
        idle(1);
    }

    private static <T extends Fragment> T page(Fragment pager, Class<T> type) {
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Fails the test when the pager holds no fragment of that class yet.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The fragment a nav host shows. */
    private static Fragment shown(FragmentActivity activity, int hostId) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(hostId);
        // When the id is not a fragment in the activity's manager, the fragment is found from the
        // container view.
        if (host == null) host = FragmentManager.findFragment(activity.findViewById(hostId));
        // The nav host's primary navigation fragment is the screen currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A new verified user with one camera, signed in through the login screen; the main screen. */
    private static FragmentActivity signIn(String email) throws Exception {
        // Each signed-in user gets a camera with a fresh id, so users never share one.
        servers.devices.seedDevice(email, cameraId("AC" + System.nanoTime() % 1000000), "Nursery", 75);
        return UserJourney.signIn(email).get();
    }

    /** Starts the launcher activity (storage allowed) and runs the splash to the account screen. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The system binds the app's services; here the same services answer the binds.
        Intent mqtt = new Intent().setClassName(app, MqttService.class.getName());
        // Binds to the MQTT service's intent are answered with the binder of a real MqttService
        // made here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(MqttService.class).create().get().onBind(mqtt));
        Intent str = new Intent(app, StrConnectService.class);
        // StrConnectService's binds are answered the same way.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(str, str.getComponent(),
                Robolectric.buildService(StrConnectService.class).create().get().onBind(str));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity's class is looked up from the app's manifest; the first match is
        // used.
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(name), main).setup().get();
        idle(3);
        // Every test begins from the account screen; launch fails if the splash ended elsewhere.
        assertEquals(R.id.accountFragment, destination(activity));
        return activity;
    }

    private static int destination(Activity activity) {
        // The current destination of the top-level container's nav graph, as its id.
        return Navigation.findNavController(activity, R.id.container).getCurrentDestination().getId();
    }

    private static void click(Activity activity, int id) throws InterruptedException {
        assertTrue(activity.findViewById(id).performClick());
        idle(1);
    }

    /** Types into the edit text of a TextInputLayout. */
    private static void type(Activity activity, int id, String text) {
        // The id must be a TextInputLayout; its inner edit text takes the text.
        type(((TextInputLayout) activity.findViewById(id)).getEditText(), text);
    }

    private static void type(TextView field, String text) {
        field.setText(text);
        // Runs pending main-looper work so listeners reacting to the text have run before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        // Up to 100 idle rounds, checking after each one for a started activity.
        for (int i = 0; i < 100 && next == null; i++) {
            idle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("an activity was started", next);
        return next;
    }
}
