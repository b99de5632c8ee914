package camera;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Replaces a camera's P2P command port (9001, reached through the relay tunnel of the TunnelAPIs
 * stand-in). Frames are little-endian: type, body length, then a JSON body ending in a zero byte.
 * P2P_USER_PASSWORD_REQ is answered STATUS 0 when the password is the one the REST stand-in holds
 * for the camera's P2P key (the tunnel names it "&lt;sid&gt;_&lt;connection type&gt;"), else STATUS -1. Listens on a free
 * port of 127.0.0.1 and points setting p2p.port.9001 at it.
 */
public final class CameraP2pServer {
    /** Every request body received, in order. */
    public static final List<String> RECEIVED = new CopyOnWriteArrayList<>();
    private static ServerSocket server;

    private CameraP2pServer() {
    }

    /** Starts once; passwordOf gives the password of a P2P key, null for an unknown one. */
    public static synchronized void start(Function<String, String> passwordOf) throws IOException {
        if (server != null) return;
        ServerSocket s = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
        server = s;
        System.setProperty("p2p.port.9001", String.valueOf(s.getLocalPort()));
        Thread accept = new Thread(() -> {
            while (!s.isClosed()) {
                try {
                    Socket client = s.accept();
                    Thread t = new Thread(() -> serve(client, passwordOf), "camera-p2p");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException ignored) {
                }
            }
        }, "camera-p2p-accept");
        accept.setDaemon(true);
        accept.start();
    }

    static void serve(Socket client, Function<String, String> passwordOf) {
        try (Socket c = client; DataInputStream in = new DataInputStream(c.getInputStream()); OutputStream out = c.getOutputStream()) {
            while (true) {
                byte[] header = new byte[8];
                in.readFully(header);
                ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                int type = h.getInt();
                byte[] body = new byte[h.getInt()];
                in.readFully(body);
                String text = new String(body, StandardCharsets.ISO_8859_1).split("\0")[0];
                RECEIVED.add(text);
                out.write(frame(type, answer(text, passwordOf)));
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    static String answer(String request, Function<String, String> passwordOf) {
        JsonObject r;
        try {
            r = JsonParser.parseString(request).getAsJsonObject();
        } catch (RuntimeException e) {
            return "{\"CMD_ID\":\"ERROR_RSP\"}";
        }
        String command = text(r, "CMD_ID");
        JsonObject a = new JsonObject();
        if ("P2P_USER_PASSWORD_REQ".equals(command)) {
            String serverId = text(r, "P2PSERVERID");
            String sid = serverId.contains("_") ? serverId.substring(0, serverId.lastIndexOf('_')) : serverId;
            String password = passwordOf.apply(sid);
            a.addProperty("CMD_ID", "P2P_USER_PASSWORD_RSP");
            a.addProperty("STATUS", password != null && password.equals(text(r, "PASSWORD")) ? 0 : -1);
        } else if ("PING".equals(command)) {
            a.addProperty("CMD_ID", "PONG");
            a.addProperty("MSG", text(r, "MSG"));
        } else {
            a.addProperty("CMD_ID", "ERROR_RSP");
        }
        return a.toString();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static byte[] frame(int type, String body) {
        byte[] text = body.getBytes(StandardCharsets.ISO_8859_1);
        ByteBuffer b = ByteBuffer.allocate(8 + text.length + 1).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(type).putInt(text.length + 1).put(text).put((byte) 0);
        return b.array();
    }
}
