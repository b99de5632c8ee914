package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.account.AccountFragment;
import com.jalbebex.android.app.ui.account.LoginFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.fragment.NonConnectedFragment;
import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;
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
import java.time.Duration;
import java.util.HashMap;

import org.eclipse.paho.android.service.MqttService;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServers;

/** The devices jobs (C2, C3, C4, C6, C12) from sign-in on, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private static StandInServers servers;
    private static ActivityController<MainActivity> mainController;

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

    @Test
    public void c3AddDeviceOpensSetupAtWifiChoice() throws Exception {
        MainActivity main = signIn(newUser());
        DeviceSetupActivity setup = openSetup(main);
        idle(2);
        assertEquals(R.id.wifiChooseFragment,
                Navigation.findNavController(setup, R.id.container).getCurrentDestination().getId());
    }

    @Test
    public void c4QrCodeSetupEndsWhenCameraRegisters() throws Exception {
        DeviceSetupActivity setup = openSetup(signIn(newUser()));
        idle(1);
        NavController nav = Navigation.findNavController(setup, R.id.container);
        nav.navigate(R.id.showQrCodeGeneration);
        idle(2);
        QrCodeGenerationFragment qr = (QrCodeGenerationFragment) current(setup);
        for (int i = 0; i < 30 && qr.viewModel.deviceKey == null; i++) idle(0.2);
        // The camera reads the temp token from the QR code and registers itself with it.
        HttpURLConnection register = (HttpURLConnection) new URL(System.getProperty("api.url") + "v1/devices/register.json").openConnection();
        register.setRequestMethod("POST");
        register.setRequestProperty("Content-Type", "application/json");
        register.setDoOutput(true);
        try (OutputStream o = register.getOutputStream()) {
            o.write(("{\"temp_auth_token\":\"" + qr.viewModel.deviceKey + "\",\"registration_id\":\"01006EC00C04"
                    + System.nanoTime() % 1000 + "\",\"mac_address\":\"00:11:22:33:44:04\",\"name\":\"Nursery\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, register.getResponseCode());
        for (int i = 0; i < 30 && nav.getCurrentDestination().getId() != R.id.deviceRegisterSuccessFragment; i++) idle(0.2);
        assertEquals(R.id.deviceRegisterSuccessFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void c6UnsupportedModelOpensCompanionStorePage() throws Exception {
        DeviceSetupActivity setup = openSetup(signIn(newUser()));
        idle(1);
        Navigation.findNavController(setup, R.id.container).navigate(R.id.showDeviceSupportFragment);
        idle(1);
        setup.findViewById(R.id.call_to_action).performClick();
        Intent store = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.blinkhd", store.getDataString());
    }

    @Test
    public void c12CommandReachesCameraAndAnswerReachesApp() throws Exception {
        String email = newUser();
        String regId = "01c075EC00C12" + (System.nanoTime() % 1000);
        servers.devices.seedDevice(email, regId, "Nursery", 75);
        MainActivity main = signIn(email);
        assertEquals(MqttStatus.CONNECTED, main.mqttViewModel.isMqttConnected());
        HashMap<String, String> commands = new HashMap<>();
        commands.put("COMMANDS", mqtt.CameraDevice.commandTopic(regId));
        HashMap<String, String> responses = new HashMap<>();
        responses.put("COMMANDS_RESPONSE", mqtt.CameraDevice.responseTopic(regId));
        DeviceMqttWrapper wrapper = new DeviceMqttWrapper(commands, responses, main.mqttViewModel, main);
        wrapper.subscribeToResponses();
        idle(1);
        wrapper.enqueuePacket(MqttRequest.getVolumeRequest(regId, "01.00.00", "00:11:22:33:44:55"));
        for (int i = 0; i < 50 && wrapper.responseLiveData.getValue() == null; i++) idle(0.2);
        boolean received = false;
        for (IotPacket.Packet p : mqtt.CameraDevice.RECEIVED) {
            received |= p.getHeader().getCommand() == CommandTypes.Commands.GET_SPK_VOLUME;
        }
        assertTrue("command reached the camera", received);
        MqttResponse answer = wrapper.responseLiveData.getValue().peekContent();
        assertEquals(ResponseCodes.StatusCodes.OK, answer.getStatusCodes());
    }

    /** The no-device home's add-camera card: starts DeviceSetupActivity as the fragment asks. */
    private static DeviceSetupActivity openSetup(MainActivity main) {
        ((WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ((NonConnectedFragment) home).openDeviceSetup();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceSetupActivity.class.getName(), next.getComponent().getClassName());
        DeviceSetupActivity setup = Robolectric.buildActivity(DeviceSetupActivity.class, next).setup().get();
        // The system stops the home screen under the set-up screen.
        mainController.pause().stop();
        return setup;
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
        mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainController.get();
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
