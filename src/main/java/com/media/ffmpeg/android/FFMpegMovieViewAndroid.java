/*
 * Wraps an FFMpegPlayer in a SurfaceView painted a fixed dark grey. initVideoView stores the
 * handler and creates a player only when none was set. setVideoPath remembers the path and starts
 * the player, and resumeDisplay restarts from that remembered path. cleanUpMovieView stops the
 * player and forgets the path, while release marks the view as releasing around the player's
 * release. Several other methods only record a flag or reference. Snapshots are written as a flat
 * frame of the background colour.
 */
package com.media.ffmpeg.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceView;

import androidx.fragment.app.Fragment;

import com.media.ffmpeg.FFMpegPlayer;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the video view of the media library: it shows a solid frame and drives an
 * FFMpegPlayer (a stand-in too). A snapshot is that frame, saved as JPEG.
 */
public class FFMpegMovieViewAndroid extends SurfaceView {
    /**
     * Used both as the view background and as the fill of every snapshot, so a snapshot matches
     * what is shown.
     */
    public static final int FRAME_COLOR = Color.rgb(32, 32, 32);

    public FFMpegPlayer player;
    public Handler handler;
    public String filePath;
    public long duration;
    public boolean showDuration;
    public boolean inBGMonitoring;
    public boolean muted;
    public boolean recording;
    public boolean releasing;
    public Fragment parentFragment;
    public Object fileUtils;

    public FFMpegMovieViewAndroid(Context context) {
        this(context, null);
    }

    public FFMpegMovieViewAndroid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(FRAME_COLOR);
    }

    public void setFFMpegPlayer(FFMpegPlayer player) {
        this.player = player;
    }

    public FFMpegPlayer getFFMpegPlayer() {
        return player;
    }

    public void initVideoView(Handler handler, boolean forPlayback, boolean forRecording) {
        initVideoView(handler, forPlayback, forRecording, false, false);
    }

    public void initVideoView(Handler handler, boolean forPlayback, boolean forRecording, boolean live, boolean showControls) {
        this.handler = handler;
        releasing = false;
        // A player set earlier is kept along with its own handler, and the handler passed here is
        // then only stored on the view.
        if (player == null)
            player = new FFMpegPlayer(handler, forPlayback, forRecording);
    }

    public void setVideoPath(String path, boolean isLocalFile) {
        filePath = path;
        // Playback starts here, so the player must be set or created (setFFMpegPlayer or
        // initVideoView) before this call for anything to play.
        if (player != null)
            player.start(path);
    }

    public void setVideoPathResumeDisplay(String path) {
        setVideoPath(path, false);
    }

    public void resumeDisplay() {
        // Restarts only when the player is not already playing and a path is remembered, so after
        // cleanUpMovieView it does nothing.
        if (player != null && !player.isPlaying() && filePath != null)
            player.start(filePath);
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isReleasingPlayer() {
        return releasing;
    }

    public void cleanUpMovieView() {
        if (player != null)
            player.stop();
        filePath = null;
    }

    public void release() {
        // releasing is true only while the player's release call runs, and false again once it
        // returns.
        releasing = true;
        if (player != null)
            player.release();
        releasing = false;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setShouldShowDuration(boolean showDuration) {
        this.showDuration = showDuration;
    }

    public void setInBGMonitoring(boolean inBGMonitoring) {
        this.inBGMonitoring = inBGMonitoring;
    }

    public void muteAudio(boolean muted) {
        this.muted = muted;
    }

    public void reAttachMediaController() {
    }

    public void setParentFragment(Fragment fragment) {
        parentFragment = fragment;
    }

    public void setFileUtils(Object fileUtils) {
        this.fileUtils = fileUtils;
    }

    public void startRecord(boolean start, boolean withAudio, Object deviceData, String fileName) {
        recording = start;
    }

    /** Saves the current frame to fileName. */
    public void getSnapShot(boolean hasAudio, String fileName, boolean hasBlackBars) {
        // A 1280x720 frame filled with FRAME_COLOR, saved as a JPEG at quality 90.
        Bitmap frame = Bitmap.createBitmap(FFMpegPlayer.VIDEO_WIDTH, FFMpegPlayer.VIDEO_HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(FRAME_COLOR);
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure is only printed, and the caller is not told.
            e.printStackTrace();
        }
    }

    /** No decoded frame is kept, so there is no snapshot to store. */
    public boolean updateLatestSnapshot(String registrationId) {
        return false;
    }
}
