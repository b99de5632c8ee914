/*
 * Drives the app through its own screens under Robolectric, from sign-in to one devices task per
 * test, and checks each outcome where it lands: on the servers StandInServers starts, in the
 * packets recorded in mqtt.CameraDevice.RECEIVED, or on screen. Every test makes a fresh user with
 * newUser, so server data seeded for one test cannot match another's account. signedIn stores the
 * main screen's controller, which openSetup later pauses and stops, and leaveApp closes that
 * screen after each test. Asynchronous results are awaited with bounded loops of idle(0.2), each
 * running the main looper two 100 ms steps, then asserted once more so a timeout fails plainly.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.account.AccountFragment;
import com.jalbebex.android.app.ui.account.LoginFragment;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.viewholder.GeneralCameraViewHolder;
import com.jalbebex.android.app.ui.fragment.NonConnectedFragment;
import com.jalbebex.android.app.ui.settings.DeviceSettingsFragment;
import com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment;
import com.jalbebex.android.app.ui.settings.MVRScheduleFragment;
import com.jalbebex.android.app.ui.settings.SupportSettingsFragment;
import androidx.databinding.DataBindingUtil;
import app.databinding2.MotionSettingsBinding;
import app.databinding2.PairInstructionsBinding;
import app.databinding2.PowerInstructionsBinding;
import app.databinding2.MvrScheduleBinding;
import app.device.settings.SensorSettingsFragment;
import app.device.settings.DeviceSettingsFragment2;
import app.host.QueuedJobs;
import app.host.UserJourney;
import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;
import com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment;
import com.jalbebex.android.app.ui.setup.WifiChooseFragment;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.hubbleconnected.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.StandInServers;

import static app.host.UserJourney.cameraId;
import static app.host.UserJourney.idle;
import static app.host.UserJourney.newUser;
import static app.host.UserJourney.shown;
import static app.host.UserJourney.signIn;

/** The devices jobs (C1-C4, C6-C12) from sign-in on, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedJobs.class)
public class DeviceJobsTest {
    /**
     * Started once for the whole class and shared by every test; each test keeps apart from the
     * others only through its own new user and registration id.
     */
    private static StandInServers servers;
    /**
     * Set by signedIn; openSetup needs it to stop the home screen, so a test must sign in before
     * opening the set-up.
     */
    private ActivityController<MainActivity> mainController;

    @BeforeClass
    public static void start() throws Exception {
        // No matching stop here: the servers outlive the tests of this class.
        servers = StandInServers.start();
    }

    /** The user leaves the app after each job: the main screen goes through its end. */
    @After
    public void leaveApp() {
        // Runs even when a test fails, so a main screen left listening cannot receive the next
        // test's events.
        UserJourney.leaveApp();
    }

    @Test
    public void c2NoDevicesShowsNonConnectedHome() throws Exception {
        // A brand-new user has no devices, so the bottom navigation must load the non-connected
        // graph rather than the device list.
        MainActivity main = signedIn(newUser(servers));
        assertEquals(R.id.non_connected_navigation_graph,
                Navigation.findNavController(main, R.id.mainBottomNavFragment).getGraph().getId());
        // With the phone's Wi-Fi off the add-camera card does not open the set-up.
        ((WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // The card's handler runs directly; with Wi-Fi off, no activity start may be recorded on
        // the shadow.
        shown(main, NonConnectedFragment.class).openDeviceSetup();
        // getNextStartedActivity returns null when nothing was started, which is the expected
        // refusal.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void c3AddDeviceOpensSetupAtWifiChoice() throws Exception {
        DeviceSetupActivity setup = openSetup(signedIn(newUser(servers)));
        idle(2);
        NavController nav = Navigation.findNavController(setup, R.id.container);
        assertEquals(R.id.wifiChooseFragment, nav.getCurrentDestination().getId());
        WifiChooseFragment wifi = shown(setup, WifiChooseFragment.class);
        // A Wi-Fi password under six characters is refused.
        wifi.binding.passwordInput.setText("abcde");
        // Five characters is one short of the six the check needs, so the destination below must
        // stay on the Wi-Fi choice.
        wifi.binding.checkConnText.performClick();
        idle(1);
        assertEquals(R.id.wifiChooseFragment, nav.getCurrentDestination().getId());
        // Eight characters passes the length check, and the same button now moves on to the power
        // instructions.
        wifi.binding.passwordInput.setText("secret12");
        wifi.binding.checkConnText.performClick();
        idle(1);
        assertEquals(R.id.powerInstructionsFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void c4QrCodeSetupEndsWhenCameraRegisters() throws Exception {
        DeviceSetupActivity setup = openSetup(signedIn(newUser(servers)));
        idle(1);
        NavController nav = Navigation.findNavController(setup, R.id.container);
        // The set-up picks the one baby-camera model, whose set-up is by QR code: Wi-Fi, power, pairing, QR steps.
        WifiChooseFragment wifi = shown(setup, WifiChooseFragment.class);
        wifi.binding.passwordInput.setText("secret12");
        wifi.binding.checkConnText.performClick();
        idle(1);
        ((PowerInstructionsBinding) DataBindingUtil.getBinding(current(setup).getView())).titleText.performClick();
        idle(1);
        ((PairInstructionsBinding) DataBindingUtil.getBinding(current(setup).getView())).titleText.performClick();
        idle(1);
        // The one model needs no compatibility check, so the QR-code instructions come next.
        shown(setup, QrCodeInstructionsFragment.class).bindingHolder.value.titleText.performClick();
        idle(2);
        QrCodeGenerationFragment qr = (QrCodeGenerationFragment) current(setup);
        // The key arrives asynchronously; this waits up to 30 rounds of 0.2 s, and the loop also
        // stops as soon as it is set.
        for (int i = 0; i < 30 && qr.viewModel.deviceKey == null; i++) idle(0.2);
        // A camera that read the code wrongly is refused and the app keeps waiting.
        assertEquals(401, cameraRegisters(qr.viewModel.deviceKey + "x"));
        idle(1);
        assertEquals(R.id.qrCodeGenerationFragment, nav.getCurrentDestination().getId());
        // The camera reads the temp token from the QR code and registers itself with it.
        assertEquals(201, cameraRegisters(qr.viewModel.deviceKey));
        // Registration with the right key is noticed by the app asynchronously; the loop ends
        // early once the success screen is current.
        for (int i = 0; i < 30 && nav.getCurrentDestination().getId() != R.id.deviceRegisterSuccessFragment; i++) idle(0.2);
        assertEquals(R.id.deviceRegisterSuccessFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void c6UnsupportedModelOpensCompanionStorePage() throws Exception {
        DeviceSetupActivity setup = openSetup(signedIn(newUser(servers)));
        idle(1);
        // The shown model never routes here by itself, so the unsupported-model screen is reached
        // by navigating to it directly.
        Navigation.findNavController(setup, R.id.container).navigate(R.id.showDeviceSupportFragment);
        idle(1);
        setup.findViewById(R.id.call_to_action).performClick();
        // The click only records an intent on the shadow; its action and data are checked instead
        // of opening anything.
        Intent store = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.blinkhd", store.getDataString());
    }

    @Test
    public void c1HomeListShowsTheCameraAndItsStatus() throws Exception {
        String email = newUser(servers);
        // The device is seeded before sign-in, so the home list is filled with it on its first
        // load.
        servers.devices.seedDevice(email, cameraId("C1"), "Nursery", 75);
        MainActivity main = signedIn(email);

        DevicesFragment home = shown(main, DevicesFragment.class);
        // Position 0 is the one seeded camera; the cast fails if that row is not a camera row.
        GeneralCameraViewHolder row = (GeneralCameraViewHolder) home.binding.value.deviceList.findViewHolderForAdapterPosition(0);
        assertEquals("Nursery", row.mBinding.cameraNameText.getText().toString());
        // The card connects to the camera over P2P, then shows it online.
        for (int i = 0; i < 30 && !main.getString(R.string.online).equals(row.mBinding.statusText.getText().toString()); i++) idle(0.2);
        // Rechecked after the loop so that a status never turning online fails with both texts
        // shown.
        assertEquals(main.getString(R.string.online), row.mBinding.statusText.getText().toString());
    }

    @Test
    public void c7SettingsRenameThenDeleteReachTheServer() throws Exception {
        String email = newUser(servers);
        String regId = cameraId("C7");
        servers.devices.seedDevice(email, regId, "Nursery", 75);
        MainActivity main = signedIn(email);
        DeviceSettingsFragment2 details = openDeviceSettings(main);

        // The field is read after opening the details tab, so it must already hold the name seeded
        // on the server.
        EditText name = details.bindingHolder.value.inputField;
        assertEquals("Nursery", name.getText().toString());
        details.bindingHolder.value.backButton.performClick();
        // An empty name is refused and nothing is sent.
        name.setText("");
        details.bindingHolder.value.backButton.performClick();
        idle(1);
        // After the empty-name press the fragment must still be editing and the server must still
        // hold the old name, showing no request was sent.
        assertTrue(details.isEditingName);
        assertEquals("Nursery", servers.devices.device(regId).get("name").getAsString());
        name.setText("Playroom");
        details.bindingHolder.value.backButton.performClick();
        // The rename is confirmed by reading the server's record, not the screen, polling until
        // the name changes.
        for (int i = 0; i < 30 && !"Playroom".equals(servers.devices.device(regId).get("name").getAsString()); i++) idle(0.2);
        assertEquals("Playroom", servers.devices.device(regId).get("name").getAsString());

        // Delete comes from the activity's options menu and opens a confirmation dialog, which the
        // next line accepts.
        shadowOf(main).clickMenuItem(R.id.delete_device);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's device lookup returns null once the record is removed; the loop waits for
        // that.
        for (int i = 0; i < 30 && servers.devices.device(regId) != null; i++) idle(0.2);
        assertNull(servers.devices.device(regId));
    }

    @Test
    public void c8RecordingScheduleReachesTheCamera() throws Exception {
        String email = newUser(servers);
        String regId = cameraId("C8");
        // The device is seeded with its premium plan before sign-in, so the sensor tab is allowed.
        paidCamera(email, regId);
        MainActivity main = signedIn(email);
        // The plan-details job the main screen enqueued, run as the system's job scheduler would.
        QueuedJobs.run();
        SensorSettingsFragment sensors = openSensorSettings(main);
        ((MotionSettingsBinding) sensors.binding.value).motionSourceRadioB.performClick();
        // Choosing radio B is expected to bring up the schedule list, which the next line asserts
        // is resumed.
        idle(1);
        shown(main, MVRScheduleFragment.class);
        shadowOf(main).clickMenuItem(R.id.add_mvr);
        idle(1);
        // shown throws an AssertionError if the add/edit form is not resumed, so this also checks
        // that the menu item opened it.
        MvrScheduleBinding form = shown(main, MVRAddEditScheduleFragment.class).bindingHolder.value;
        // A schedule without a day is refused and nothing is sent.
        form.button2.performClick();
        idle(1);
        // The save without a day must not produce any ADD_MVR_SCHEDULE packet for this camera.
        assertFalse(cameraReceived(regId, CommandTypes.Commands.ADD_MVR_SCHEDULE));
        // textView6 is clicked before the second save so the form now carries a day, unlike the
        // refused attempt above.
        form.textView6.performClick();
        form.button2.performClick();
        for (int i = 0; i < 30 && !cameraReceived(regId, CommandTypes.Commands.ADD_MVR_SCHEDULE); i++) idle(0.2);
        assertTrue("schedule reached the camera", cameraReceived(regId, CommandTypes.Commands.ADD_MVR_SCHEDULE));
    }

    @Test
    public void c9SupportSendsTheDeviceLogRequestToTheCamera() throws Exception {
        String email = newUser(servers);
        String regId = cameraId("C9");
        servers.devices.seedDevice(email, regId, "Nursery", 75);
        MainActivity main = signedIn(email);
        // The help entry on the details tab opens the support settings, which the next step finds
        // by class.
        openDeviceSettings(main).bindingHolder.value.helpText.performClick();
        idle(1);

        // The subtitle click sends the log request; success is judged only by the packet recorded
        // for this camera.
        shown(main, SupportSettingsFragment.class).binding.value.subtitleView.performClick();
        for (int i = 0; i < 30 && !cameraReceived(regId, CommandTypes.Commands.REQUEST_LOG); i++) idle(0.2);
        assertTrue("log request reached the camera", cameraReceived(regId, CommandTypes.Commands.REQUEST_LOG));
    }

    @Test
    public void c10FirmwareUpgradeIsRequestedFromTheCamera() throws Exception {
        String email = newUser(servers);
        String regId = cameraId("C10");
        servers.devices.seedDevice(email, regId, "Nursery", 75);
        MainActivity main = signedIn(email);
        DeviceSettingsFragment2 details = openDeviceSettings(main);
        // The save button becomes visible only once the app learns of an available upgrade, so
        // this waits for it before checking the subtitle.
        for (int i = 0; i < 30 && details.bindingHolder.value.saveText.getVisibility() != View.VISIBLE; i++) idle(0.2);
        assertEquals(main.getString(R.string.firmware_upgrade_available), details.bindingHolder.value.subtitleText.getText().toString());

        details.bindingHolder.value.saveText.performClick();
        // The button hiding marks the request as handled; only then are the packet and the new
        // subtitle checked.
        for (int i = 0; i < 30 && details.bindingHolder.value.saveText.getVisibility() == View.VISIBLE; i++) idle(0.2);
        assertTrue("upgrade request reached the camera", cameraReceived(regId, CommandTypes.Commands.REQUEST_FW_UPGRADE2));
        assertEquals(main.getString(R.string.firmware_upgrade_initiate), details.bindingHolder.value.subtitleText.getText().toString());
    }

    @Test
    public void c11SmartZoneSwitchReachesTheServer() throws Exception {
        String email = newUser(servers);
        String regId = cameraId("C11");
        servers.content.seedPlan(email, "premium");
        // Signing in with no device shows the non-connected home, which is why the refresh below
        // is pulled on NonConnectedFragment.
        MainActivity main = signedIn(email);
        // The plans are known before the camera shows up on the home list, which reads each
        // camera's plan flags when the list first fills.
        QueuedJobs.run();
        // Seeded after sign-in and after the queued jobs ran, so the home list meets this camera
        // only on the refresh below.
        servers.devices.seedDevice(email, regId, "Nursery", 75).addProperty("plan_id", "premium");
        // Motion recording on, as the camera reports it; a zone drawn earlier on the camera screen, off.
        servers.devices.seedSetting(regId, "ms", "1");
        // Setting values are stored as the camera would report them; the test reads none of them
        // back.
        servers.devices.seedSetting(regId, "mvr_param", "110");
        // seedZone returns the zone's id, used later to read its status; the trailing 0 starts it
        // off, as the status check of 0 confirms.
        String zone = servers.devices.seedZone(regId, "Cot", 0);
        // A pull fills the list again, now with the camera seeded above.
        pullToRefresh(shown(main, NonConnectedFragment.class).bindingHolder.value.refreshLayout);
        // Three seconds give the refresh time to finish before the model sync it enqueues is run.
        idle(3);
        // The model sync the home list then enqueues for the camera it does not know.
        QueuedJobs.run();
        MotionSettingsBinding view = (MotionSettingsBinding) openSensorSettings(main).binding.value;
        // The zone switch shows only once the zone list has loaded; this waits up to 20 rounds of
        // 0.2 s for it.
        for (int i = 0; i < 20 && view.switchView6.getVisibility() != View.VISIBLE; i++) idle(0.2);

        // An enter-event switch while the zone is off changes nothing.
        tap(view.switchView);
        idle(1);
        // With the zone off the enter-event switch must stay unchecked and the server's zone
        // status must stay 0.
        assertFalse(view.switchView.isChecked());
        assertEquals(0, servers.devices.zone(zone).get("status").getAsInt());
        // Turning the zone on is the change that reaches the server; status moves from 0 to 1.
        tap(view.switchView6);
        for (int i = 0; i < 20 && servers.devices.zone(zone).get("status").getAsInt() != 1; i++) idle(0.2);
        assertEquals(1, servers.devices.zone(zone).get("status").getAsInt());
        assertTrue(view.switchView6.isChecked());
    }

    @Test
    public void c12CommandReachesCameraAndAnswerReachesApp() throws Exception {
        String email = newUser(servers);
        String regId = cameraId("C12");
        servers.devices.seedDevice(email, regId, "Nursery", 75);
        MainActivity main = signedIn(email);
        // The command below goes over MQTT, so the client must already be connected once sign-in
        // returns.
        assertEquals(MqttStatus.CONNECTED, main.mqttViewModel.isMqttConnected());
        // The wrapper the app built for the camera from the REST stand-in's topics.
        DeviceMqttWrapper wrapper = shown(main, DevicesFragment.class).deviceViewModel.findDeviceByRegistrationId(regId).getDeviceMqttWrapper();
        // A one-slot array lets the observer lambda store the answer, since a captured local
        // variable must be effectively final.
        MqttResponse[] answer = new MqttResponse[1];
        // Observed with the main screen as lifecycle owner; other responses are ignored so only
        // the volume answer fills the slot.
        wrapper.responseLiveData.observe(main, e -> {
            if (e.peekContent().getPacket() != null
                    && e.peekContent().getPacket().getHeader().getCommand() == CommandTypes.Commands.GET_SPK_VOLUME) answer[0] = e.peekContent();
        });
        // The version and MAC strings are simply values carried in the request.
        wrapper.enqueuePacket(MqttRequest.getVolumeRequest(regId, "01.00.00", "00:11:22:33:44:55"));
        // Allows up to 50 rounds of 0.2 s, more than the other waits, for the full round trip to
        // the camera and back.
        for (int i = 0; i < 50 && answer[0] == null; i++) idle(0.2);
        assertTrue("command reached the camera", cameraReceived(regId, CommandTypes.Commands.GET_SPK_VOLUME));
        // Fails with a NullPointerException rather than an assertion message if no answer arrived
        // in time.
        assertEquals(ResponseCodes.StatusCodes.OK, answer[0].getStatusCodes());
    }

    /** The camera row's menu button on the home list opens the device's settings at the details tab. */
    private static DeviceSettingsFragment2 openDeviceSettings(MainActivity main) throws Exception {
        // Row 0 is the only camera each test seeds.
        GeneralCameraViewHolder row = (GeneralCameraViewHolder) shown(main, DevicesFragment.class)
                .binding.value.deviceList.findViewHolderForAdapterPosition(0);
        row.mBinding.menuButton.performClick();
        // Two seconds let the navigation to the settings finish before the fragments are searched.
        idle(2);
        // Asserts the tab host is resumed before its details tab is fetched.
        shown(main, DeviceSettingsFragment.class);
        return shown(main, DeviceSettingsFragment2.class);
    }

    /**
     * Linear scan of every recorded packet; true only when both the command and the registration
     * id match, so other tests' cameras do not count.
     */
    private static boolean cameraReceived(String regId, CommandTypes.Commands command) {
        for (IotPacket.Packet p : mqtt.CameraDevice.RECEIVED) {
            if (p.getHeader().getCommand() == command && p.getHeader().getRegistrationId().equals(regId)) return true;
        }
        return false;
    }

    /** The camera's own registration with the temp token it read; the HTTP status is returned. */
    private static int cameraRegisters(String token) throws Exception {
        // The base URL comes from the api.url system property and must end with a slash, since the
        // path is appended directly.
        HttpURLConnection register = (HttpURLConnection) new URL(System.getProperty("api.url") + "v1/devices/register.json").openConnection();
        register.setRequestMethod("POST");
        register.setRequestProperty("Content-Type", "application/json");
        register.setDoOutput(true);
        try (OutputStream o = register.getOutputStream()) {
            // The registration id ends in nanoTime modulo 1000, so repeated registrations get
            // different ids; a reading ending in ...987654 appends 654.
            o.write(("{\"temp_auth_token\":\"" + token + "\",\"registration_id\":\"01006EC00C04"
                    + System.nanoTime() % 1000 + "\",\"mac_address\":\"00:11:22:33:44:04\",\"name\":\"Nursery\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode returns 4xx codes instead of throwing, which the 401 check in the QR
        // test relies on.
        return register.getResponseCode();
    }

    /** A camera on the premium plan the user bought (the test's own call: billing answers unpaid). */
    private static void paidCamera(String email, String regId) {
        servers.content.seedPlan(email, "premium");
        // The plan id is written onto the record seedDevice returns, so the device itself names
        // the plan.
        servers.devices.seedDevice(email, regId, "Nursery", 75).addProperty("plan_id", "premium");
    }

    /** Opens the camera's settings at the sensor tab, which only a plan with streaming allows. */
    private static SensorSettingsFragment openSensorSettings(MainActivity main) throws Exception {
        openDeviceSettings(main);
        // Tab index 1 is the sensor tab; selecting it swaps the page shown in the settings.
        shown(main, DeviceSettingsFragment.class).bindingHolder.value.tabLayout.getTabAt(1).select();
        idle(2);
        return shown(main, SensorSettingsFragment.class);
    }

    /** A finger's tap on a switch: pressed, then clicked. */
    private static void tap(View view) {
        // The press state is set around the click so code that checks isPressed() sees a user's
        // touch, then cleared as a finger lift would.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /** The user's pull on a refresh layout: its refresh listener runs. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // The refresh listener is private, so it is read by reflection from the field mListener.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing alone does not call the listener, so the spinner is shown and the listener
        // is invoked by hand just after.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Signs in through the login screen; the main screen is kept to be left after the job. */
    private MainActivity signedIn(String email) throws Exception {
        // The queued work is static and outlives a test; clearing it first keeps a later
        // QueuedJobs.run from running an earlier test's work.
        QueuedJobs.clear();
        mainController = signIn(email);
        // The controller is kept in a field; only the activity goes back to the test.
        return mainController.get();
    }

    /** The no-device home's add-camera card: starts DeviceSetupActivity as the fragment asks. */
    private DeviceSetupActivity openSetup(MainActivity main) {
        WifiManager wifi = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi must be on for the card to open the set-up, as the no-devices test shows.
        wifi.setWifiEnabled(true);
        WifiInfo network = ShadowWifiInfo.newInstance();
        // Android reports SSIDs inside double quotes, so the name is set that way.
        shadowOf(network).setSSID("\"Home\"");
        shadowOf(wifi).setConnectionInfo(network);
        // The visible home is the navigation host's primary fragment; the cast fails if the user
        // has devices and another home is shown.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ((NonConnectedFragment) home).openDeviceSetup();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceSetupActivity.class.getName(), next.getComponent().getClassName());
        // The started activity is built from the very intent the fragment sent, so its extras
        // reach the set-up screen.
        DeviceSetupActivity setup = Robolectric.buildActivity(DeviceSetupActivity.class, next).setup().get();
        // The system stops the home screen under the set-up screen.
        mainController.pause().stop();
        return setup;
    }

    /**
     * Returns the destination fragment shown in the container's navigation host, whatever its
     * class.
     */
    private static Fragment current(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
