package camera;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replaces a camera's local HTTP command port (the setup commands of LocalDevice and
 * DeviceSetupBase, "/?command=&lt;name&gt;[&amp;value=...]"). Each command is answered "&lt;name&gt;: &lt;result&gt;":
 * get_udid and get_version give the camera's values, get_wifi_list a list of networks, and every
 * other command is taken (0); values sent with "value=" are kept by command. On
 * setup_wireless_save (the camera joins the home network) it registers itself with the REST API
 * named in set_bootstrap_info, using the token the app sent with set_server_auth.
 */
public final class CameraHttpServer {
    public static String udid = "CAMERA0000000001";
    public static String version = "01.00.00";
    /** Characters 2 to 6 are the model code the app looks up (c075: the one baby camera model). */
    public static String registrationId = "01c075CAMERA0000000001";
    public static String macAddress = "00:11:22:33:44:55";
    public static final Map<String, String> VALUES = new ConcurrentHashMap<>();
    public static final List<String> COMMANDS = new CopyOnWriteArrayList<>();

    private static HttpServer server;

    private CameraHttpServer() {
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", CameraHttpServer::handle);
        http.start();
        server = http;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        VALUES.clear();
        COMMANDS.clear();
    }

    static void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String name = null;
        String value = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("command=")) name = pair.substring(8);
                else if (pair.startsWith("value=")) value = pair.substring(6);
                else if (pair.startsWith("apiUrl=")) VALUES.put("apiUrl", pair.substring(7));
            }
        }
        String answer;
        if (name == null) {
            answer = "error: no command";
        } else {
            COMMANDS.add(query);
            if (value != null) VALUES.put(name, value);
            switch (name) {
                case "get_udid": answer = "get_udid: " + udid; break;
                case "get_version": answer = "get_version: " + version; break;
                case "get_wifi_list":
                    answer = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<wifi_list><wifi><ssid>home</ssid>"
                            + "<quality>80</quality><auth_mode>WPA2</auth_mode></wifi></wifi_list>";
                    break;
                case "setup_wireless_save":
                    answer = name + ": 0";
                    new Thread(CameraHttpServer::register).start();
                    break;
                default: answer = name + ": 0";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(name == null ? 400 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** POST /v1/devices/register.json as the camera, once it has an API address and a token. */
    static void register() {
        String api = VALUES.get("apiUrl");
        String token = VALUES.get("set_server_auth");
        if (api == null || token == null) return;
        String base = api.startsWith("http") ? api : "http://" + api;
        if (!base.endsWith("/")) base += "/";
        String body = "{\"temp_auth_token\":\"" + token + "\",\"registration_id\":\"" + registrationId
                + "\",\"mac_address\":\"" + macAddress + "\",\"firmware_version\":\"" + version
                + "\",\"name\":\"Camera\",\"device_model_id\":75}";
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(base + "v1/devices/register.json").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            COMMANDS.add("registered: " + c.getResponseCode());
            c.disconnect();
        } catch (IOException e) {
            COMMANDS.add("register failed: " + e.getMessage());
        }
    }
}
