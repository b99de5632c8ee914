package com.jalbebex.tls;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A camera on the local network, reached for setup commands. Stand-in for the native TLS-PSK
 * session: commands go as plain HTTP GETs ("/?command") to the device's port.
 */
public class LocalDevice {
    public final String address;
    public final int port;

    public LocalDevice(Context context, String address, String certificate, String port) {
        this(context, address, certificate, port, "", null, null, false);
    }

    public LocalDevice(Context context, String address, String certificate, String port, String cipher,
                       String pskIdentity, String pskKey, boolean usePsk) {
        this.address = address;
        this.port = Integer.parseInt(port != null ? port : KeyStoreUtils.getGlobalPort());
    }

    /** Opens a connection to the device: code 0 when it answers, -1 otherwise. */
    public TLSResponse performTestBlock() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, port), 5000);
            return new TLSResponse(0, "connected");
        } catch (IOException e) {
            return new TLSResponse(-1, e.getMessage());
        }
    }

    /** Sends a command and returns the device's answer, or null when it does not answer in time. */
    public String sendCommandAndGetResponse(String command, int timeout) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL("http://" + address + ":" + port + "/?" + command).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            String credentials = KeyStoreUtils.getHttpUserConf() + ":" + KeyStoreUtils.getHttpUserMessage();
            connection.setRequestProperty("Authorization", "Basic "
                    + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) out.write(buffer, 0, read);
                return out.toString("UTF-8").trim();
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
