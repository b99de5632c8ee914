package mqtt;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

/**
 * Replaces the MQTT broker: a Moquette broker on 127.0.0.1 (plain TCP, anonymous clients, kept in
 * memory, no telemetry).
 */
public final class MqttBroker {
    private static Server server;

    private MqttBroker() {
    }

    /** Starts the broker on the port; the app reaches it at tcp://127.0.0.1:port. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(port));
        properties.setProperty("websocket_port", "disabled");
        properties.setProperty("allow_anonymous", "true");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(properties));
        server = broker;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stopServer();
        server = null;
    }

    public static String url(int port) {
        return "tcp://127.0.0.1:" + port;
    }
}
