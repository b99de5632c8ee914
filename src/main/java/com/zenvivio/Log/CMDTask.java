/*
 * Opens a loopback socket to the given port in startConnect; then a reader thread passes each
 * non-blank line to the listener while a writer thread drains queued commands to the socket, each
 * ended by a newline. sendCommand only queues, so commands may be sent before the writer starts.
 * stopConnect sets stopped before closing the socket, so the reader's end is not reported as a
 * failure.
 */
package com.zenvivio.Log;

import com.zenvivio.liborbwebiot.CgiRequestTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Command channel to a camera through its local tunnel port: JSON commands out, one per line,
 * and each JSON line that comes back goes to the listener. A failed or closed channel reports
 * (false, null) once; a failed connect reports it before startConnect returns.
 */
public class CMDTask {
    public final int port;
    public final CgiRequestTask.ReqCompleteListener listener;
    public final LinkedBlockingQueue<String> outgoing = new LinkedBlockingQueue<>();
    public volatile Socket socket;
    public volatile boolean stopped;

    public CMDTask(int port, CgiRequestTask.ReqCompleteListener listener) {
        this.port = port;
        this.listener = listener;
    }

    public void startConnect() {
        try {
            // Connects on the caller's thread, so the call blocks until the socket opens or fails.
            socket = new Socket("127.0.0.1", port);
        } catch (IOException e) {
            listener.onReqComplete(false, null);
            return;
        }
        new Thread(this::run, "CMDTask-" + port).start();
    }

    public void sendCommand(String command) {
        outgoing.offer(command);
    }

    public void stopConnect() {
        stopped = true;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void run() {
        // The socket is closed when the read loop ends, whatever ends it.
        try (Socket s = socket) {
            Thread writer = new Thread(() -> {
                try {
                    OutputStream out = s.getOutputStream();
                    while (!stopped) {
                        out.write((outgoing.take() + "\n").getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    }
                } catch (IOException | InterruptedException ignored) {
                }
            }, "CMDTask-writer-" + port);
            writer.start();
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            // Stops at end of stream or once stopped is set; a close from stopConnect makes
            // readLine throw instead.
            for (String line = in.readLine(); line != null && !stopped; line = in.readLine()) {
                if (!line.trim().isEmpty())
                    listener.onReqComplete(true, line);
            }
            writer.interrupt();
        } catch (IOException ignored) {
        }
        // Skipped after stopConnect, so only an unrequested end reports (false, null).
        if (!stopped)
            listener.onReqComplete(false, null);
    }
}
