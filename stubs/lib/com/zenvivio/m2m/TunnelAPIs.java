/*
 * Emulates a tunnel client in process. startConnClient2 registers the id "sid_type" in the shared
 * static MAPPINGS, and addClientPortMapping accepts only a registered id. For each one it opens a
 * loopback listener whose daemon thread connects every accepted client to the camera host and
 * starts two pipe threads; these copy bytes each way and close both sockets when one side ends.
 * delClientPortMapping closes one listener, while stopConnClient removes the id and closes all of
 * its listeners. The host-side calls and stopLan only return fixed codes.
 */
package com.zenvivio.m2m;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replaces the P2P relay SDK's native tunnel library (not served). A "connection" to a camera
 * always succeeds at once and reports a LAN tunnel to the camera host (setting p2p.camera.host,
 * 127.0.0.1 by default); a port mapping listens on the local port and forwards each connection to
 * the camera host at the port of setting p2p.port.&lt;remote port&gt; (the remote port itself by default).
 */
public class TunnelAPIs {

    public interface ClientConnectListener {
        void clientDisConnectionCB(String controller_id, String device_id, String desc, int errcode);
    }

    public interface HostConnectListener {
        void hostConnectionCB(String host_serial, String server_id, String local_ip, int p2p_type);

        void notifyMsgCB(String data);
    }

    public static ClientConnectListener mClientConnectListener;
    public static HostConnectListener mHostConnectListener;
    public static String configPath;

    /** Tunnel type reported for every connection: 1, a direct LAN path. */
    public static final int LAN_TUNNEL = 1;

    static final Map<String, Map<Integer, ServerSocket>> MAPPINGS = new ConcurrentHashMap<>();

    public static String getM2MVersion() {
        return "4.2.0";
    }

    public static void setConfigPath(String path) {
        configPath = path;
    }

    static String cameraHost() {
        return System.getProperty("p2p.camera.host", "127.0.0.1");
    }

    public void setConfigType(int type) {
    }

    /** @return "0,&lt;server id&gt;": one server id, and one tunnel, for each connection type tried. */
    public String startConnClient(int timeout, String sid, String rdzServer) {
        return startConnClient2(timeout, sid, rdzServer, 0);
    }

    public String startConnClient2(int timeout, String sid, String rdzServer, int type) {
        MAPPINGS.putIfAbsent(sid + "_" + type, new ConcurrentHashMap<>());
        return "0," + sid + "_" + type;
    }

    public String startClientLan(String... sids) {
        return sids.length == 1 ? startConnClient2(0, sids[0], null, 0) : "";
    }

    public int GetClientTunnelConnType(String serverId) {
        return serverId != null && MAPPINGS.containsKey(serverId) ? LAN_TUNNEL : -1;
    }

    public String GetClientTunnelPeerAddress(String serverId) {
        return cameraHost();
    }

    /** Listens on 127.0.0.1:localPort; 0 on success, -1 when the port is taken. */
    public int addClientPortMapping(String serverId, int localPort, int remotePort) {
        Map<Integer, ServerSocket> ports = MAPPINGS.get(serverId);
        if (ports == null) return -1;
        ServerSocket server;
        try {
            server = new ServerSocket(localPort, 16, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            return -1;
        }
        ports.put(localPort, server);
        int target = Integer.getInteger("p2p.port." + remotePort, remotePort);
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Socket camera = new Socket(cameraHost(), target);
                    pipe(client, camera);
                    pipe(camera, client);
                } catch (IOException ignored) {
                }
            }
        }, "tunnel-" + localPort);
        accept.setDaemon(true);
        accept.start();
        return 0;
    }

    static void pipe(Socket from, Socket to) {
        Thread t = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    out.flush();
                }
            } catch (IOException ignored) {
            } finally {
                try {
                    to.close();
                    from.close();
                } catch (IOException ignored) {
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    public int delClientPortMapping(String serverId, int localPort) {
        Map<Integer, ServerSocket> ports = MAPPINGS.get(serverId);
        ServerSocket server = ports == null ? null : ports.remove(localPort);
        if (server == null) return -1;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        return 0;
    }

    public int stopConnClient(String serverId) {
        Map<Integer, ServerSocket> ports = MAPPINGS.remove(serverId);
        if (ports == null) return -1;
        for (ServerSocket server : ports.values()) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
        }
        return 0;
    }

    public int stopLan() {
        return 0;
    }

    public int startHostLan(String sid) {
        return 0;
    }

    public int startConnHost(int timeout, String sid, String rdzServer) {
        return 0;
    }

    public int startConnHost2(int timeout, String sid, String rdzServer, int type) {
        return 0;
    }

    public int ConnHostOnline(String sid, String rdzServer) {
        return 1;
    }

    public int stopConnHost(String sid) {
        return 0;
    }

    public int StopClinetConnection(String sid, String serverId) {
        return 0;
    }
}
