/*
 * Runs the host end of a tunnel. It starts and stops the host connection through TunnelAPIs and
 * keeps a map of connected clients keyed by server id. It also answers two local socket servers:
 * port 9001 checks a name and password, and port 9002 answers pings. Tunnel callbacks add and
 * remove clients, and when both credentials are set a new client starts in AuthConnecting, where a
 * one-second timer drops it after five ticks without a successful login. Changes to the client map
 * mostly go through the shared lock, and status changes and client events are reported to the
 * HostResultListener.
 */
package com.zenvivio.m2m;

import android.util.ArrayMap;

import com.zenvivio.Log.LogObject;
import com.zenvivio.liborbwebiot.service.SocketConnection;
import com.zenvivio.liborbwebiot.service.SocketServer;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class ORBHostManager {

    /**
     * Values of status: CONNECT_NONE before startHost and after a stop or a failed start,
     * CONNECT_CONNECT while startConnHost2 runs, and CONNECT_READY once it returned 0.
     */
    public static final int CONNECT_NONE = 0;
    public static final int CONNECT_CONNECT = 1;
    public static final int CONNECT_READY = 2;

    /**
     * Values of ClientObject.AuthType; a client keeps AuthNotConnected (0, the field default)
     * unless addClient saw both credentials set, and the timeout sweep ignores it then.
     */
    public static final int AuthNotConnected = 0;
    public static final int AuthConnected = 1;
    public static final int AuthConnecting = 2;


    public String logTag = null;
    public int status = CONNECT_NONE;

    /**
     * Field initializers, including connectListener and the null clients, run before this body, so
     * the map assigned here is the one every callback and the timer use.
     */
    public ORBHostManager() {
        // The listener slot is static, so the most recently constructed manager receives all host
        // connection and notify callbacks.
        TunnelAPIs.mHostConnectListener = connectListener;
        clients = new ArrayMap();

        // The timer's first run has zero delay, so clients must already exist when it starts, or
        // the first sweep would hit a null map.
        startAuthTimer();
        cmdServer = new SocketServer(9001, authCallback);
        pingServer = new SocketServer(9002, pingCallback);
    }

    public TunnelAPIs tunnelApi = new TunnelAPIs();

    public String hostId = null;
    public String accountName = null;
    public String accountPassword = null;
    public String rdzServer = null;
    public int errorCode = 0;
    public ArrayMap<String, ClientObject> clients = null;
    public HostResultListener resultListener = null;
    public SocketServer cmdServer = null;
    public SocketServer pingServer = null;

    public Lock lock = new ReentrantLock();

    /**
     * Created on the first getInstance call and returned from then on.
     */
    public static ORBHostManager instance = null;

    public void setAccountPassword(String accountName, String accountPassword) {

        this.accountName = accountName;
        this.accountPassword = accountPassword;
    }

    public interface HostResultListener {
        void onChange(int status, int errorCode);

        void onListener(String channel, int type, int event);
    }

    /**
     * AuthCount counts timer ticks spent in AuthConnecting, and server_id is the key under which
     * the object sits in clients.
     */
    public class ClientObject {
        public int p2pType = -1;
        public int AuthCount = 0;
        public int AuthType = 0;
        public String server_id = null;
    }


    public void setCallback(HostResultListener listener) {
        resultListener = listener;
    }

    /**
     * Returns true only when hostId has at least 20 characters, rdzServer is non-empty, status is
     * CONNECT_READY and ConnHostOnline returns a positive value; a zero or negative result gives
     * false.
     */
    public boolean checkStatus() {

        if (tunnelApi == null)
            return false;

        if (hostId == null || hostId.length() < 20)
            return false;

        if (rdzServer == null || rdzServer.length() == 0)
            return false;

        int error_code = 0;
        if (getStatus() == CONNECT_READY)
            error_code = tunnelApi.ConnHostOnline(hostId, rdzServer);
        else
            return false;

        if (error_code > 0)
            return true;

        return false;
    }

    /**
     * Receives tunnel events: a new connection becomes a client entry, and a notify message is
     * JSON whose Msg field selects the action by its first comma-separated number.
     */
    public final TunnelAPIs.HostConnectListener connectListener = new TunnelAPIs.HostConnectListener() {
        @Override
        public void hostConnectionCB(String host_serial, String server_id, String local_ip, int p2p_type) {
            addClient(server_id, p2p_type);
        }

        @Override
        public void notifyMsgCB(String data) {
            try {
                JSONObject json = new JSONObject(data);
                String sid = json.getString("SID");
                String Msg = json.getString("Msg");
                // Example: Msg "3,a b c1" gives Msgs[0] "3", so type 3; splitting on spaces gives
                // "3,a", "b", "c1", so client "c1" is removed.
                String[] Msgs = Msg.split(",");
                int type = Integer.parseInt(Msgs[0]);
                switch (type) {
                    case 1:
                    case 2: {
                        // Types 1 and 2 drop every client, but only when the SID names this host.
                        if ((sid != null) && (hostId != null) && sid.equals(hostId))
                            clearClients();
                        break;
                    }
                    case 3: {
                        String[] session = Msg.split(" ");
                        String server_id = session[2];
                        removeClient(server_id);
                        break;
                    }
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles packets from the command server on port 9001. Only a type-1 packet with a non-empty
     * payload is parsed as JSON. The do/while(false) lets each failed check break out to one
     * shared reply, so anything other than a handled P2P_USER_PASSWORD_REQ, including a JSON
     * error, ends with ERROR_RSP.
     */
    public SocketServer.DataListener authCallback = new SocketServer.DataListener() {
        @Override
        public void onReceiveData(Object target, byte[] bytes, int nv_index) {
        }

        @Override
        public void onReceiveData(Object target, SocketConnection.Packet packet) {
            if (target == null)
                return;

            boolean hasError = true;
            do {
                if (packet.type != 1)
                    break;
                if (packet.length == 0)
                    break;

                byte[] data = packet.payload;
                if (data == null)
                    break;
                String command = new String(data);
                try {
                    JSONObject json = new JSONObject(command);
                    String cmdId = json.getString("CMD_ID");
                    if (cmdId == null)
                        break;

                    LogObject.D(logTag, "CMD_ID " + cmdId);
                    if (cmdId.equals("P2P_USER_PASSWORD_REQ")) {

                        String name = null;
                        String pwd = null;
                        // Checks the request when at least one credential is configured; with both
                        // null every request is answered OK without reading its fields.
                        if ((accountName != null) || (accountPassword != null))
                        {
                            name = json.getString("NAME");
                            pwd = json.getString("PASSWORD");
                            String channel = json.getString("P2PSERVERID");
                            LogObject.D(logTag, "NAME " + name);
                            LogObject.D(logTag, "PASSWORD ***");
                            LogObject.D(logTag, "P2PSERVERID " + channel);

                            // The client is found by P2PSERVERID. For an unknown channel nothing
                            // is sent, yet hasError is still cleared below, so that request gets
                            // no reply at all.
                            lock.lock();
                            ClientObject client = clients.get(channel);
                            if (client != null) {
                                if ((name != null) && name.equals(accountName) &&
                                        (pwd != null) && pwd.equals(accountPassword)) {
                                    client.AuthType = AuthConnected;
                                    sendAuthOk(target);
                                    LogObject.D(logTag, "auth success " + client.p2pType + " " + client.server_id);
                                } else {
                                    LogObject.D(logTag, "auth fail " + client.p2pType + " " + client.server_id);
                                    // Failing the login removes the client at once. onListener
                                    // gets event 1 for a rejected password and event 2 for a
                                    // timeout.
                                    client.AuthCount = 5;
                                    sendAuthFailed(target);

                                    closeClient(client);
                                    clients.remove(client.server_id);
                                    if (resultListener != null)
                                        resultListener.onListener(client.server_id, -1, 1);
                                }
                            }
                            lock.unlock();
                        }
                        else
                        {
                            sendAuthOk(target);
                        }
                        // Reached only after a password request was handled; a missing NAME,
                        // PASSWORD or P2PSERVERID throws first and leaves hasError true.
                        hasError = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } while (false);
            if (hasError)
                sendError(true, target);
        }
    };

    /**
     * Handles packets from the ping server on port 9002 with the same framing checks. A PING
     * echoes its MSG in a PONG, and any other command or a parse failure gets ERROR_RSP on the
     * ping server.
     */
    public SocketServer.DataListener pingCallback = new SocketServer.DataListener() {
        @Override
        public void onReceiveData(Object target, byte[] bytes, int nv_index) {
        }

        @Override
        public void onReceiveData(Object target, SocketConnection.Packet packet) {
            if (target == null)
                return;

            boolean hasError = true;
            do {
                if (packet.type != 1)
                    break;
                if (packet.length == 0)
                    break;

                byte[] data = packet.payload;
                if (data == null)
                    break;
                String command = new String(data);
                try {
                    JSONObject json = new JSONObject(command);
                    String cmdId = json.getString("CMD_ID");
                    if (cmdId == null) {
                        sendError(true, target);
                        return;
                    }
                    if (cmdId.equals("PING")) {
                        String msg = json.getString("MSG");
                        sendPong(target, msg);
                        hasError = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } while (false);
            if (hasError)
                sendError(false, target);
        }
    };

    /**
     * Runs once a second on the timer thread. Each client in AuthConnecting has AuthCount raised,
     * and on reaching 5, about five seconds after addClient, it is closed, removed and reported
     * with event 2. The values are copied to an array first, so removing entries does not disturb
     * the iteration.
     */
    private void checkAuthTimeouts() {

        lock.lock();
        Object[] objects = clients.values().toArray();
        for (Object object : objects) {
            ClientObject client = (ClientObject) object;
            if (client.AuthType == AuthConnecting) {
                if ((++client.AuthCount) >= 5) {
                    LogObject.D(logTag, " auth timeout");
                    closeClient(client);
                    clients.remove(client.server_id);
                    if (resultListener != null)
                        resultListener.onListener(client.server_id, -1, 2);
                }
            }
        }
        lock.unlock();
    }

    private void closeClient(ClientObject client) {
        tunnelApi.StopClinetConnection(hostId, client.server_id);
        LogObject.D(logTag, "close connect " + client.server_id);
    }

    private void startAuthTimer() {

        // A daemon timer, so it does not keep the process alive on its own.
        Timer timer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                checkAuthTimeouts();
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Frames the message as a little-endian int 1, a little-endian length, then the message bytes
     * followed by one zero byte. Example: "{}" gives len 3 and an 11-byte frame 01 00 00 00 03 00
     * 00 00 '{' '}' 00. ISO-8859-1 encodes one byte per character, so the byte count matches len
     * minus the terminator.
     */
    private void sendMessage(SocketServer server, Object target, String message) {
        int len = message.length() + 1;
        byte[] data = new byte[len];
        ByteBuffer byteBuffer = ByteBuffer.allocate(len + 8);

        byte[] bytes;
        try {
            bytes = message.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            bytes = null;
        }
        System.arraycopy(bytes, 0, data, 0, bytes.length);

        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(1);
        byteBuffer.putInt(len);
        byteBuffer.put(data, 0, len);
        byteBuffer.rewind();
        byte[] cmdData = new byte[byteBuffer.remaining()];
        byteBuffer.get(cmdData);
        server.sendTo(target, cmdData);
    }

    private void sendAuthOk(Object target) {
        sendMessage(cmdServer, target, "{\"CMD_ID\":\"P2P_USER_PASSWORD_RSP\",\"STATUS\":\"0\"}");
    }

    private void sendAuthFailed(Object target) {
        sendMessage(cmdServer, target, "{\"CMD_ID\":\"P2P_USER_PASSWORD_RSP\",\"STATUS\":\"-1\"}");
    }

    private void sendPong(Object target, String msg) {
        // The trailing newline is part of the message, so it is counted in the frame length.
        String pong = String.format("{\"CMD_ID\":\"PONG\",\"MSG\":\"%s\"}\n", msg);
        sendMessage(pingServer, target, pong);
    }

    private void sendError(boolean isCommand, Object target) {
        String error = "{\"CMD_ID\":\"ERROR_RSP\",\"DESCRIPTION\":\"unknow command\"}";
        sendMessage(isCommand ? cmdServer : pingServer, target, error);
    }

    /**
     * Reports with a null channel and event 0 to mean that every client is gone.
     */
    private void clearClients() {

        lock.lock();
        clients.clear();
        lock.unlock();

        if (resultListener != null)
            resultListener.onListener(null, -1, 0);
    }

    /**
     * Builds the entry before taking the lock. put replaces any entry with the same server id,
     * which resets its AuthCount, and the listener then gets the p2p type with event 0.
     */
    private void addClient(String server_id, int p2p_type) {
        ClientObject client = new ClientObject();
        client.server_id = server_id;
        client.p2pType = p2p_type;

        if (accountName != null && accountPassword != null)
            client.AuthType = AuthConnecting;

        lock.lock();
        clients.put(server_id, client);
        lock.unlock();

        if (resultListener != null)
            resultListener.onListener(server_id, p2p_type, 0);
    }

    /**
     * The listener is told before the entry leaves the map.
     */
    private void removeClient(String server_id) {

        if (resultListener != null)
            resultListener.onListener(server_id, -1, 0);
        clients.remove(server_id);
    }

    /**
     * Logs the old and new status, then forwards the new one with the current errorCode.
     */
    private void setStatus(int status) {
        LogObject.D(logTag, "status " + this.status + " -> " + status);
        this.status = status;
        if (resultListener != null)
            resultListener.onChange(status, errorCode);
    }

    public static ORBHostManager getInstance() {
        if (instance == null)
            instance = new ORBHostManager();
        return instance;
    }

    /**
     * Does nothing unless status is CONNECT_NONE. startConnHost2 blocks the caller, so the
     * listener sees CONNECT_CONNECT and then either CONNECT_READY or CONNECT_NONE; on failure
     * onListener also gets a null channel with the error code as the event.
     */
    public void startHost(String p2p_server, String host_id) {

        if (getStatus() != CONNECT_NONE)
            return;

        logTag = "HOST " + host_id;

        setStatus(CONNECT_CONNECT);
        rdzServer = p2p_server;
        hostId = host_id;
        errorCode = tunnelApi.startConnHost2(15000, hostId, rdzServer, 15);
        if (errorCode == 0) {
            setStatus(CONNECT_READY);
        } else {
            LogObject.D(logTag, "startConnHost2 error " + errorCode);
            setStatus(CONNECT_NONE);
            if (resultListener != null)
                resultListener.onListener(null, -1, errorCode);

        }
    }

    /**
     * Clears clients and stops the tunnel only while ready. hostId and rdzServer are cleared in
     * every case, so checkStatus returns false afterwards.
     */
    public void stopHostService() {

        if (getStatus() == CONNECT_READY) {

            lock.lock();
            clients.clear();
            lock.unlock();

            tunnelApi.stopConnHost(hostId);
            setStatus(CONNECT_NONE);
        }
        rdzServer = null;
        hostId = null;
    }

    private int getStatus() {
        return status;
    }
}
