package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static standin.Http.obj;

/**
 * Entry point of the stand-in servers, all on 127.0.0.1 only. Stands in for the REST API and
 * the bootstrap server (one HTTP server: AccountApi, DeviceApi, ContentApi), the AppSync GraphQL
 * backend (AppSyncServer) and the static content the app fetches.
 *
 * Ports come from the system properties api.port (default 18080) and appsync.port (18081);
 * mqtt.port (1883): the MQTT broker with the camera stand-in (mqtt/). start() sets mqtt.ssl false and:
 *   api.url       http://127.0.0.1:18080/         REST API (MainApi, PinSetApi, FileDownloadApi)
 *   bootstrap.url http://127.0.0.1:18080/         GET /v6/bootstrap/info (BootstrapApi)
 *   appsync.url   http://127.0.0.1:18081/graphql  POST {"query","variables"} (every AppSync endpoint)
 *   feeds.url     http://127.0.0.1:18080/feeds/   articles.rss (RSS 2.0), videos.xml (YouTube Atom)
 *   facts.url     http://127.0.0.1:18080          /baby-facts/babyfacts.json below it
 *   billing.url   http://127.0.0.1:18080/billing  /billing/plans?authentication_token=... (always unpaid)
 *   cognito.url   http://127.0.0.1:18080/cognito  the Cognito identity service (CognitoApi)
 * The certificate pin set is at GET /v1/configurations/CERTIFICATE_PINSET, the AppSync open-id
 * token at POST /v1/amazon_sts/appsync/getOpenIdToken.json.
 */
public final class StandInServers {
    private static StandInServers running;

    public final AccountApi accounts = new AccountApi();
    public final DeviceApi devices = new DeviceApi(accounts);
    public final ContentApi content = new ContentApi(accounts);
    public final AppSyncServer appSync = new AppSyncServer();
    public final CognitoApi cognito = new CognitoApi();
    final int apiPort = Integer.getInteger("api.port", 18080);
    final int appSyncPort = Integer.getInteger("appsync.port", 18081);
    final int mqttPort = Integer.getInteger("mqtt.port", 1883);
    private HttpServer api;
    private HttpServer graphql;
    private ExecutorService pool;

    /** Starts the servers once (later calls return the running ones) and sets the url properties. */
    public static synchronized StandInServers start() throws IOException {
        if (running == null) {
            StandInServers s = new StandInServers();
            s.open();
            running = s;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.api.stop(0);
            running.graphql.stop(0);
            running.pool.shutdownNow();
            try {
                mqtt.CameraDevice.stop();
            } catch (Exception ignored) {
            }
            mqtt.MqttBroker.stop();
            running = null;
        }
    }

    /** Runs the servers until the process ends (the start command may use this alone). */
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in servers: api " + System.getProperty("api.url") + ", appsync "
                + System.getProperty("appsync.url"));
    }

    /** The running servers, for tests that read or seed their state; null when stopped. */
    public static synchronized StandInServers get() {
        return running;
    }

    String apiUrl() {
        return "http://127.0.0.1:" + apiPort + "/";
    }

    private void open() throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        Http.Router routes = new Http.Router();
        routes.on("GET", "/v6/bootstrap/info", c -> bootstrap());
        routes.on("GET", "/v1/configurations/CERTIFICATE_PINSET", c -> content.pinSet());
        accounts.routes(routes, this);
        devices.routes(routes, this);
        content.routes(routes, this);
        api = HttpServer.create(new InetSocketAddress(local, apiPort), 0);
        api.createContext("/", routes);
        api.createContext("/cognito", cognito);
        api.setExecutor(pool);
        graphql = HttpServer.create(new InetSocketAddress(local, appSyncPort), 0);
        graphql.createContext("/", appSync);
        graphql.setExecutor(pool);
        api.start();
        graphql.start();
        String root = "http://127.0.0.1:" + apiPort;
        System.setProperty("api.url", apiUrl());
        System.setProperty("bootstrap.url", apiUrl());
        System.setProperty("appsync.url", "http://127.0.0.1:" + appSyncPort + "/graphql");
        System.setProperty("feeds.url", root + "/feeds/");
        System.setProperty("facts.url", root);
        System.setProperty("billing.url", root + "/billing");
        System.setProperty("cognito.url", root + "/cognito");
        System.setProperty("mqtt.ssl", "false");
        camera.CameraP2pServer.start(devices::p2pPassword);
        try {
            mqtt.MqttBroker.start(mqttPort);
            mqtt.CameraDevice.start(mqttPort);
        } catch (Exception e) {
            System.err.println("stand-in MQTT broker not started: " + e);
        }
    }

    private JsonObject bootstrap() {
        String root = "http://127.0.0.1:" + apiPort;
        return obj("id", "local", "name", "stand-in", "email", "support@127.0.0.1",
                "createdAt", "2024-01-01T00:00:00Z", "updatedAt", "2024-01-01T00:00:00Z",
                "bootstrapUrl", apiUrl(), "apiUrl", apiUrl(), "uploadUrl", root + "/uploads/",
                "otaUrl", root + "/ota/", "csUrl", root + "/cs/", "identityUrl", root + "/identity/",
                "mqttUrl", "tcp://127.0.0.1:" + mqttPort, "ntpUrl", "127.0.0.1:" + Integer.getInteger("ntp.port", 10123),
                "stunUrl", "127.0.0.1:" + Integer.getInteger("stun.port", 13478),
                "pingUrl", root + "/ping", "wowzaUrl", "rtmp://127.0.0.1:" + Integer.getInteger("stream.port", 11935),
                "talkbackUrl", "127.0.0.1:" + Integer.getInteger("talkback.port", 18082),
                "createdBy", "stand-in", "updatedBy", "stand-in", "discriminator", "local");
    }
}
