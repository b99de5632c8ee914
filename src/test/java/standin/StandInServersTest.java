package standin;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in REST API over HTTP: register, verify, login, a camera registers, own devices. */
public class StandInServersTest {
    private static StandInServers servers;

    @BeforeClass
    public static void start() throws IOException {
        servers = StandInServers.start();
    }

    @AfterClass
    public static void stop() {
        StandInServers.stop();
    }

    @Test
    public void registerLoginOwnDevices() throws IOException {
        String[] out = new String[2];
        assertEquals(201, call("POST", "/v4/users/register",
                "{\"name\":\"Ann\",\"email\":\"ann@example.com\",\"password\":\"secret1\",\"password_confirmation\":\"secret1\"}", null, out));
        Map<String, String> login = headers("X-Auth-Username", "ann@example.com", "X-Auth-Password", "secret1");
        assertEquals(202, call("POST", "/v7/user_sessions/login", "{}", login, out));
        String code = servers.accounts.verificationCode("ann@example.com", "EMAIL");
        String registrationId = servers.accounts.user("ann@example.com").uniqueRegistrationId;
        assertEquals(200, call("POST", "/v7/user_sessions/validate_user_account",
                "{\"unique_registration_id\":\"" + registrationId + "\",\"activation_code\":\"" + code + "\"}", null, out));
        assertEquals(401, call("POST", "/v7/user_sessions/login", "{}",
                headers("X-Auth-Username", "ann@example.com", "X-Auth-Password", "wrong"), out));
        assertEquals("000009", out[1]);
        assertEquals(200, call("POST", "/v7/user_sessions/login", "{}", login, out));
        String token = JsonParser.parseString(out[0]).getAsJsonObject()
                .getAsJsonObject("userSession").get("authToken").getAsString();
        Map<String, String> auth = headers("X-Auth-Token", token);
        assertEquals(200, call("GET", "/v7/devices/pre_register", null, auth, out));
        String temp = JsonParser.parseString(out[0]).getAsJsonObject().get("temp_auth_token").getAsString();
        assertEquals(201, call("POST", "/v1/devices/register.json",
                "{\"temp_auth_token\":\"" + temp + "\",\"registration_id\":\"CAM1\",\"name\":\"Nursery\"}", null, out));
        assertEquals(200, call("GET", "/v6/devices/own", null, auth, out));
        JsonObject devices = JsonParser.parseString(out[0]).getAsJsonObject();
        assertEquals("Nursery", devices.getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(401, call("GET", "/v6/devices/own", null, headers("X-Auth-Token", "nope"), out));
        assertEquals("001001", out[1]);
    }

    private static Map<String, String> headers(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** Sends one request; out[0] gets the body, out[1] the X-Response-Code. */
    private static int call(String method, String path, String body, Map<String, String> headers, String[] out)
            throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path.substring(1)).openConnection();
        c.setRequestMethod(method);
        if (headers != null) headers.forEach(c::setRequestProperty);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; in != null && (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        out[0] = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        out[1] = c.getHeaderField("X-Response-Code");
        return status;
    }
}
