/*
 * Streams raw 16-bit mono microphone audio at 8000 Hz to a camera over a loopback socket. open()
 * finds the P2P connection of the camera or, failing that, of its parent, gets or adds the local
 * port mapped to the talkback port, and connects to it. start() then records on a dedicated thread
 * and writes every chunk it reads to that socket until running turns false. stop() ends recording
 * and close() drops the socket; both clear running first, so the sender's resulting error is not
 * reported as a failure.
 */
package app.talkback;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.SparseIntArray;

import com.jalbebex.sdk.model.device.Device;
import com.zenvivio.liborbwebiot.ORBConnectionManager;
import com.zenvivio.m2m.ORBConnectTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends the phone's microphone to the camera's talkback port, through the local port that the P2P
 * connection of the camera (or of its parent) maps to it. Results go to the handler as the codes
 * TalkbackViewModel.handleMessage reads.
 */
public class TalkbackSession {
    /**
     * Codes sent as the message's what to handler: TALKBACK_SUCCESS and TALKBACK_FAILED come from
     * start(), and SOCKET_FAILED comes from the sender thread.
     */
    public static final int MSG_SOCKET_FAILED = -559038736;
    public static final int MSG_TALKBACK_FAILED = -559038742;
    public static final int MSG_TALKBACK_SUCCESS = -559038741;
    /**
     * With 16-bit mono samples, this is 16000 bytes of audio per second.
     */
    public static final int SAMPLE_RATE = 8000;

    public final Device cameraDevice;
    public final Device parentDevice;
    public final String id;
    public final int port;
    public final Handler handler;
    public final Context context;
    public Socket socket;
    public AudioRecord recorder;
    public Thread sender;
    /**
     * Volatile because it is written on the caller's thread by start(), stop() and close() and
     * read by the sender thread.
     */
    public volatile boolean running;

    public TalkbackSession(Device cameraDevice, Device parentDevice, String id, int port, Handler handler, Context context) {
        this.cameraDevice = cameraDevice;
        this.parentDevice = parentDevice;
        this.id = id;
        this.port = port;
        this.handler = handler;
        this.context = context;
    }

    /**
     * Connects to the talkback port; false when the device has no P2P connection or the socket
     * cannot be opened.
     */
    public boolean open() {
        // Prefers the camera's own connection data. The parent is used only when the camera has
        // none, and the parent must have some itself.
        Device owner = cameraDevice.getDeviceData().getHubbleStr() != null ? cameraDevice : parentDevice;
        if (owner == null || owner.getDeviceData().getHubbleStr() == null) {
            return false;
        }
        ORBConnectTask connection = ORBConnectionManager.getInstance()
                .getConnectionWithSID(owner.getDeviceData().getHubbleStr().getKey());
        if (connection == null) {
            return false;
        }
        SparseIntArray mapping = connection.getMappingPort();
        // SparseIntArray.get returns 0 for a missing key, so 0 means the port is not mapped yet
        // and AddNewPort is asked to map it. A non-positive result from that aborts.
        int localPort = mapping != null ? mapping.get(port) : 0;
        if (localPort <= 0) {
            localPort = connection.AddNewPort(port);
        }
        if (localPort <= 0) {
            return false;
        }
        try {
            socket = new Socket();
            // Connects over loopback because the P2P connection forwards the local port to the
            // camera; the connect gives up after 5000 ms.
            socket.connect(new InetSocketAddress("127.0.0.1", localPort), 5000);
            return true;
        } catch (IOException e) {
            // Clears the half-made socket so that a later open() starts fresh.
            close();
            return false;
        }
    }

    /**
     * Starts recording and sending on a background thread.
     */
    public void start() {
        // Never below 1024 bytes; at 16000 bytes per second, a 1024-byte buffer holds 64 ms of
        // audio.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 1024);
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // If the recorder cannot be created or started, the session ends here with
            // MSG_TALKBACK_FAILED and no thread is started.
            recorder.startRecording();
        } catch (RuntimeException e) {
            handler.sendEmptyMessage(MSG_TALKBACK_FAILED);
            return;
        }
        // Set before the thread starts so that its loop runs. Success is reported as soon as
        // recording starts, before any audio has been sent.
        running = true;
        handler.sendEmptyMessage(MSG_TALKBACK_SUCCESS);
        final byte[] buffer = new byte[bufferSize];
        sender = new Thread(() -> {
            try {
                // Needs the socket from a successful open(); this thread only writes to it and
                // never closes it.
                OutputStream out = socket.getOutputStream();
                while (running) {
                    int read = recorder.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            } catch (IOException | RuntimeException e) {
                // After stop() or close(), the read or write fails because the recorder or socket
                // was released. Running is false by then, so that failure is not reported.
                if (running) {
                    handler.sendEmptyMessage(MSG_SOCKET_FAILED);
                }
            }
        }, "talkback-" + id);
        sender.start();
    }

    public void stop() {
        // Leaves the socket open; close() must follow to free it.
        running = false;
        if (recorder != null) {
            try {
                // Calling stop() on a recorder that is not recording throws IllegalStateException;
                // it is ignored so that release still happens.
                recorder.stop();
            } catch (IllegalStateException ignored) {
            }
            recorder.release();
            recorder = null;
        }
    }

    public void close() {
        running = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
