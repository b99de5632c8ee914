/*
 * Owns one accepted TCP socket and reads framed packets from it on a background thread that the
 * constructor starts. Each complete packet goes to the SocketServer.DataListener on that thread. A
 * frame is an 8-byte little-endian header (int type, int length) followed by length payload bytes.
 * The loop ends and the socket is closed when a header read is short or a read throws; send writes
 * from the caller's thread.
 */
package com.zenvivio.liborbwebiot.service;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SocketConnection {
    private SocketServer.DataListener listener;
    private Socket socket;
    private boolean debug = false;
    private String tag;
    private Thread thread = null;

    /**
     * Reading starts before the constructor returns, so the listener may be called before the
     * caller has stored this object.
     */
    public SocketConnection(SocketServer.DataListener dataListener, Socket socket) {
        listener = dataListener;
        this.socket = socket;

        startReading();
    }

    private void startReading() {

        tag = "TCPConnect " + this.socket.getPort();
        if (debug)
            Log.i(tag, "createConnect: " + this.socket.getPort());

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    // stop when the peer disconnects or a read fails
                    boolean connected;
                    try {
                        connected = socket.isConnected();
                    } catch (Exception e) {
                        break;
                    }

                    // Once a socket has connected, isConnected stays true even after the peer
                    // closes, so a disconnect normally ends the loop through readNextPacket
                    // returning -1.
                    if (!connected || readNextPacket() == -1)
                        break;


                }

                if (debug)
                    Log.i(tag, "closeConnect");

                if (socket != null && socket.isConnected()) {
                    try {
                        socket.close();
                    } catch (Exception e) {
                    }
                    socket = null;
                }
                thread = null;
            }
        });
        thread.start();


    }

    public class Packet {
        public int type;
        public int length;
        public byte[] payload;
    }

    private int readPacket() {

        byte[] header = new byte[8];
        int ret;

        InputStream in;
        try {
            in = this.socket.getInputStream();

            ret = in.read(header);
            // Any header read that does not return exactly 8 bytes, including -1 at end of stream,
            // ends the connection.
            if (ret != 8)
                return -1;

            ByteBuffer bb = ByteBuffer.wrap(header);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            Packet p = new Packet();

            p.type = bb.getInt();
            p.length = bb.getInt();

            // Only types 1 and 2 with a positive length are read; for any other header the payload
            // is left unread and 0 is returned. Example: header bytes 01 00 00 00 10 00 00 00 give
            // type 1, length 16.
            if (p.type > 0 && p.type < 3 && p.length > 0) {
                // Example: length 20000 uses an 8192-byte chunk, read as up to 8192, 8192, then
                // 3616 bytes.
                byte[] chunk = new byte[Math.min(p.length, 8192)];
                ByteArrayOutputStream body = new ByteArrayOutputStream(chunk.length);
                int len = 0;
                try {
                    // read() may return only part of the payload
                    int n;
                    while (len < p.length
                            && (n = in.read(chunk, 0, Math.min(chunk.length, p.length - len))) > 0) {
                        body.write(chunk, 0, n);
                        len += n;
                    }
                } catch (IOException e) {
                    p.payload = null;
                    return -1;
                }
                // If the stream ends before length bytes arrive, the partial body is dropped
                // without notifying the listener and 0 is still returned, so another header read
                // is tried.
                if (len == p.length) {
                    p.payload = body.toByteArray();
                    listener.onReceiveData(SocketConnection.this, p);
                }
            }

        } catch (IOException e) {
            return -1;
        }
        return 0;
    }

    private int readNextPacket() {
        return readPacket();
    }

    /**
     * IOException is printed rather than thrown, so the caller cannot tell that a write failed.
     */
    public void send(byte[] data) {
        try {
            this.socket.getOutputStream().write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
