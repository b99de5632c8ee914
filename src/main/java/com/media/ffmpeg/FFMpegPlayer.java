/*
 * Keeps a small state machine in the volatile state field. start moves it to STATE_PLAYING and
 * posts a size message, then a started message. stop returns it to STATE_IDLE with a stopped
 * message, and release stops it and then marks it released. Messages reach the handler only when
 * one is set, and the size getters report 1280x720 only while playing. The data source, stream
 * start time and playlist flag are only stored.
 */
package com.media.ffmpeg;

import android.os.Handler;
import android.view.Surface;

/**
 * Stand-in for the native stream player (video decoding is not done here). start() "opens" the
 * stream at once: the handler gets MSG_VIDEO_SIZE_CHANGED (1280x720) and
 * MSG_VIDEO_STREAM_HAS_STARTED; stop() and release() send MSG_VIDEO_STREAM_HAS_STOPPED.
 */
public class FFMpegPlayer implements IPlaylistUpdater {
    /**
     * Codes carried in the message's what field. arg1 and arg2 hold the width and height for
     * MSG_VIDEO_SIZE_CHANGED and 0 for the other two.
     */
    public static final int MSG_VIDEO_STREAM_HAS_STARTED = -905969660;
    public static final int MSG_VIDEO_STREAM_HAS_STOPPED = -905969657;
    public static final int MSG_VIDEO_SIZE_CHANGED = -905969652;

    public static final int STATE_IDLE = 0;
    public static final int STATE_STOPPING = 2;
    public static final int STATE_PLAYING = 0x10;
    public static final int STATE_RELEASED = 0x100;

    public static final int VIDEO_WIDTH = 1280;
    public static final int VIDEO_HEIGHT = 720;

    public Handler handler;
    public final int rtspPort;
    public volatile int state = STATE_IDLE;
    public long streamStartTime;
    public String dataSource;
    public boolean backgroundMode;
    public boolean playlistLoaded;

    public FFMpegPlayer(Handler handler, boolean forPlayback, boolean forRecording) {
        // The three-argument form leaves rtspPort at -1.
        this(handler, forPlayback, forRecording, -1);
    }

    public FFMpegPlayer(Handler handler, boolean forPlayback, boolean forRecording, int rtspPort) {
        this.handler = handler;
        this.rtspPort = rtspPort;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void start(String path) {
        dataSource = path;
        state = STATE_PLAYING;
        // The size message is posted before the started message, so a handler already has the
        // dimensions when it sees the stream start.
        send(MSG_VIDEO_SIZE_CHANGED, VIDEO_WIDTH, VIDEO_HEIGHT);
        send(MSG_VIDEO_STREAM_HAS_STARTED, 0, 0);
    }

    private void send(int what, int arg1, int arg2) {
        // Without a handler, messages are dropped and only the state changes.
        if (handler != null)
            handler.obtainMessage(what, arg1, arg2).sendToTarget();
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getState() {
        return state;
    }

    public int getVideoWidth() {
        return state == STATE_PLAYING ? VIDEO_WIDTH : 0;
    }

    public int getVideoHeight() {
        return state == STATE_PLAYING ? VIDEO_HEIGHT : 0;
    }

    public int getRTSPPort() {
        return rtspPort;
    }

    public long getStreamStartTime() {
        return streamStartTime;
    }

    public void setStreamStartTime(long streamStartTime) {
        this.streamStartTime = streamStartTime;
    }

    public void setInterrupt() {
        stop();
    }

    public void suspend() {
        stop();
    }

    public void stop() {
        // Only a playing player changes state and posts the stopped message, so stopping twice
        // sends it once.
        if (state == STATE_PLAYING) {
            state = STATE_IDLE;
            send(MSG_VIDEO_STREAM_HAS_STOPPED, 0, 0);
        }
    }

    public void cleanUp() {
        // Clears the stored data but leaves state untouched.
        dataSource = null;
        streamStartTime = 0;
    }

    public void release() {
        stop();
        // Set after stop, so a playing player first posts its stopped message.
        state = STATE_RELEASED;
    }

    public boolean isPlayerReleased() {
        return state == STATE_RELEASED;
    }

    public void setBackgroundModeEnabled(boolean enabled, Surface surface) {
        backgroundMode = enabled;
    }

    @Override
    public void finishLoadingPlaylist(boolean isLastClip) {
        playlistLoaded = isLastClip;
    }
}
