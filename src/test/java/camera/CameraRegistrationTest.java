package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandInServers;

/** The camera stand-in registers itself with the token and API address the app sent it in setup. */
public class CameraRegistrationTest {
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws IOException {
        servers = StandInServers.start();
        CameraHttpServer.start(18099);
    }

    @AfterClass
    public static void stop() {
        CameraHttpServer.stop();
        StandInServers.stop();
    }

    @Test
    public void cameraRegistersAfterWirelessSave() throws Exception {
        servers.accounts.seedUser("cam@example.com", "secret1", "Cam", true);
        HttpURLConnection login = open("POST", "v7/user_sessions/login");
        login.setRequestProperty("X-Auth-Username", "cam@example.com");
        login.setRequestProperty("X-Auth-Password", "secret1");
        login.setDoOutput(true);
        try (OutputStream o = login.getOutputStream()) {
            o.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        String token = json(login).getAsJsonObject("userSession").get("authToken").getAsString();
        HttpURLConnection pre = open("GET", "v7/devices/pre_register");
        pre.setRequestProperty("X-Auth-Token", token);
        String temp = json(pre).get("temp_auth_token").getAsString();

        camera("command=set_bootstrap_info&apiUrl=" + System.getProperty("api.url"));
        camera("command=set_server_auth&value=" + temp + "&timezone=UTC");
        camera("command=setup_wireless_save&value=secret");
        for (int i = 0; i < 50 && servers.devices.device(CameraHttpServer.registrationId) == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(servers.devices.device(CameraHttpServer.registrationId));
    }

    private static void camera(String query) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18099/?" + query).openConnection();
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static HttpURLConnection open(String method, String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
        c.setRequestMethod(method);
        return c;
    }

    private static JsonObject json(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
