/*
 * Drives a live camera stream on Android. It creates or reuses the FFMpeg player stored under the
 * device's registration id, attaches that player to the movie view, and turns the player's
 * callback messages into LiveData values that the UI observes. The player posts its messages to a
 * main-looper Handler whose callback is this class. From there, handleMessage updates the
 * streaming flags, retry count, error code and video dimensions held in the shared
 * SessionAttributes. Device data, display metrics, orientation and the movie view must be set
 * before startPlayback or startPlayer run, because those paths use them without null checks. Size
 * changes flow from handleMessage through computeDefaultSize into resizeView, which rewrites the
 * view's layout params and publishes the new size.
 */
package app.live.stream.session;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsLogger;
import app.analytics.NetworkHelper;
import app.network.connect.NetworkUtils;
import app.prefs.DevicePreferences;
import app.util.BackgroundTasks;
import app.util.DeviceUtils2;
import app.util.MediaStorage;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;
import com.media.ffmpeg.FFMpegPlayer;
import com.media.ffmpeg.MediaPlayerUtil;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import javax.inject.Inject;

import t.a.a;

/**
 * Handles FFMpeg library callback messages
 */
public class StreamViewModel extends ViewModel implements Handler.Callback {

    /**
     * Wait applied before startPlayer runs, in the branch of startPlayback where neither a playing
     * player nor a playing view was found.
     */
    private static final int DELAY_TIME_RESIZE_FFMPEG_VIEW_MILLIS = 250;

    /**
     * Status values pushed to statusLiveData; observers compare the integer they receive against
     * these constants.
     */
    public static final int STATUS_STREAM_STARTED = 100;
    public static final int STATUS_STREAM_STOPPED = 200;
    public static final int STATUS_VIDEO_RESIZE = 300;
    public static final int STATUS_START_BUFFERING = 400;
    public static final int STATUS_STOP_BUFFERING = 500;
    public static final int STATUS_CAMERA_UNAVAILABLE = 600;
    public static final int STATUS_STREAM_REQUEST_SENT = 700;
    public static final int STATUS_BACKGROUND_MONITORING = 800;
    @Inject
    public MediaStorage fileUtils;
    @Inject
    public DevicePreferences tracker;
    @Inject
    public AnalyticsLogger statsReporter;
    /**
     * Renders the frames; startPlayer, startPlayback, setBackgroundMonitoring, setAudioMuted and
     * the snapshot and record methods use it without a null check, so setMovieView must come
     * first.
     */
    public FFMpegMovieViewAndroid movieView;
    public Device device;
    public DeviceList.DeviceData deviceData;
    /**
     * Bound to the main looper with this class as its callback, so player messages reach
     * handleMessage on the UI thread, where LiveData.setValue is allowed; onCleared sets it to
     * null.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * Per-session numbers shared by every method: source url, screen and view sizes, video size,
     * the width-to-height ratio kept in offsetX, the last applied scale, retry count and error
     * code.
     */
    public SessionAttributes streamState = new SessionAttributes();

    /**
     * When set to -1, handleMessage returns at once and every player message is ignored.
     */
    public int mode;
    /**
     * Set true by the start message or the first frame-rate message; cleared by startPlayer and by
     * the background task of stopStreaming.
     */
    public boolean streaming = false;
    public boolean backgroundMonitoring = false;
    /**
     * While true, resizeView returns without touching the layout.
     */
    public boolean resizeLocked = false;
    /**
     * While false, a start message, or a size-changed message during streaming, runs
     * computeDefaultSize and resizeView at scale 1.
     */
    public boolean sizeInitialized = false;
    public DisplayMetrics displayMetrics;
    public int orientation;
    public boolean statsEnabled = false;
    /**
     * One reused object: setCurrentPage holds the frame rate, setTotalPages holds kbps, and the
     * same instance is republished through statsLiveData on each update.
     */
    public PlayerConfig streamStats = new PlayerConfig();

    public MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    public MutableLiveData<Size> sizeLiveData = new MutableLiveData<>();
    public MutableLiveData<PlayerConfig> statsLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> recordTimeLiveData = new MutableLiveData<>();
    /**
     * Receives true when resizeView changed only the view and false when it also published a
     * parent size.
     */
    public MutableLiveData<Boolean> resizingLiveData = new MutableLiveData<>();

    /**
     * Injected constructor
     *
     * @param application the application
     */
    @Inject
    public StreamViewModel(Application application) {
        application.getApplicationContext();
    }

    /**
     * Pass the Complete Device Data object
     *
     * @param deviceData
     */
    public void setDeviceData(DeviceList.DeviceData deviceData) {
        this.deviceData = deviceData;
    }


    /**
     * This method is to set the current orientation of the device.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        a.c.a("orientation: %d", this.orientation);
    }

    /**
     * This method compute the default width and height of view
     * based on the ratio of video.
     *
     */
    public final void computeDefaultSize() {
        // Screen size comes from displayMetrics, so setDisplayMetrics must be called first or this
        // line throws NullPointerException.
        streamState.defaultScreenHeight = displayMetrics.heightPixels;
        streamState.defaultScreenWidth = displayMetrics.widthPixels;

        // While offsetX is zero (no video size known yet), the view size is left as it was.
        // Example: screen 1080x1920 and ratio 16/9 = 1.78 gives 1920 * 1.78 = 3413 > 1080, so
        // viewHeight becomes 1080 and viewWidth becomes (int)(1080 / 1.78) = 607.
        if (streamState.offsetX != 0.0f) {
            if (streamState.defaultScreenHeight * streamState.offsetX > streamState.defaultScreenWidth) {
                streamState.viewHeight = streamState.defaultScreenWidth;
                streamState.viewWidth = (int) (streamState.viewHeight /
                        streamState.offsetX);
            } else {
                // Example: screen 800 wide and 1000 high with ratio 0.5 gives 1000 * 0.5 = 500,
                // which is not above 800, so viewWidth becomes 1000 and viewHeight becomes 500.
                streamState.viewWidth = streamState.defaultScreenHeight;
                streamState.viewHeight = (int) (streamState.viewWidth * streamState.offsetX);
            }
        }

        a.c.a("default screen width:" + streamState.defaultScreenWidth + " default screen ht:"
                + streamState.defaultScreenHeight + " default width:" + streamState.viewHeight + " default ht:" + streamState.viewWidth);
    }

    /**
     * This method mark time of stream start for better analytics
     */
    public void markStreamStart() {
        // The start message logs the time elapsed since this mark. Resetting retryCount makes that
        // log count only the stops since this start.
        streamState.lastUpdateTime = System.currentTimeMillis();
        streamState.retryCount = 0;
    }

    public void setResizeLocked(boolean isResizeLocked){
        resizeLocked = isResizeLocked;
    }

    /**
     * The status is published at once on the calling thread, while releasing the view and dropping
     * the registry entry happen later on a background task, so streaming stays true until that
     * task runs.
     */
    public void stopStreaming() {
        a.c.a("stopStreaming for device:" + deviceData.getRegistrationId());
        FFMpegPlayer ffMpegPlayer = MediaPlayerUtil.getFFMpegPlayer(deviceData.getRegistrationId());
        if (ffMpegPlayer != null && ffMpegPlayer.getStreamStartTime() > 0) {
            long videoDuration = System.currentTimeMillis() - ffMpegPlayer.getStreamStartTime();
        }
        statusLiveData.setValue(STATUS_STREAM_REQUEST_SENT);
        BackgroundTasks.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Skipped when the view is already releasing its player, so release is not entered
                // a second time.
                if (movieView != null && !movieView.isReleasingPlayer())
                    movieView.release();
                streaming = false;
                // Dropping the entry makes the next startPlayer build a fresh player for this
                // registration id.
                MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
            }
        });


    }

    /**
     * Runs on a new thread. Only when the view is playing does it capture a snapshot, and only on
     * success does it store the current time under the registration id with key "snapshot".
     */
    public void updateSnapshot() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (movieView != null && movieView.isPlaying()) {
                    a.c.a("Start updating latest snapshot...");
                    boolean isSuccess = movieView.updateLatestSnapshot(deviceData.getRegistrationId());
                    a.c.a("Update latest snapshot DONE, isSuccess? %b", isSuccess);
                    if (isSuccess) {
                        tracker.saveLong(deviceData.getRegistrationId(), "snapshot", System.currentTimeMillis());
                    }
                }
            }
        };
        Thread snapshotThread = new Thread(runnable);
        snapshotThread.start();

    }

    /**
     * Handle messages sent from the FFMPEG Library
     *
     * @param msg - Message sent from the FFMpeg player
     * @return always false
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Every path returns false, including the ignored-mode and null-message guards below.
        if (mode == -1) {
            return false;
        }
        if (msg == null) {
            return false;
        }
        switch (msg.what) {
            case -905969660: { // MSG_VIDEO_STREAM_HAS_STARTED
                // The key comes from deviceData when it has one, otherwise from device, and is
                // null when device is also null.
                String deviceKey = deviceData.getHubbleStr() == null ? (device != null ? device.getDeviceData().getHubbleStr().getKey() : null) : deviceData.getHubbleStr().getKey();
                // The connection type for that key is mapped to a network code, which goes into
                // the streaming log together with elapsed time and retry count.
                int connectionType = NetworkUtils.queryConnection(deviceKey);
                String networkType = NetworkHelper.codeFromBits(connectionType);
                a.c.a("p2p type:" + connectionType + " mode:" + networkType + " device:" + deviceData.getRegistrationId());
                //since the stream is starting, we need to find out the streaming duration to log for analytics
                AnalyticsLogger logger = statsReporter;
                String hardwareType = DeviceUtils2.getHardwareType(deviceData.getRegistrationId());
                String firmwareVersion = deviceData.getFirmwareVersion();
                long timeElapsed = System.currentTimeMillis() - streamState.lastUpdateTime;
                logger.logStreaming(1, hardwareType, firmwareVersion, timeElapsed, networkType, 0, streamState.retryCount, DeviceUtils2.getDeviceModel(deviceData.getRegistrationId()));
                FFMpegPlayer ffMpegPlayer = MediaPlayerUtil.getFFMpegPlayer(deviceData.getRegistrationId());
                // The start time is stamped once per player, so later start messages keep the
                // first value; stopStreaming reads it.
                if (ffMpegPlayer != null && ffMpegPlayer.getStreamStartTime() == 0) {
                    ffMpegPlayer.setStreamStartTime(System.currentTimeMillis());
                }

                /**
                 * Reset the error code if the stream starts properly
                 */
                streamState.errorCode = 0;
                streaming = true;
                a.c.a("<-- handleMessage MSG_VIDEO_STREAM_HAS_STARTED for device:" + deviceData.getRegistrationId());
                // The first start sizes the view at scale 1 and publishes the size to the parent.
                if (!sizeInitialized) {
                    computeDefaultSize();
                    resizeView(1.0f, true);
                }
                statusLiveData.setValue(STATUS_STREAM_STARTED);
                break;
            }
            // This case and the unexpected-stop case below both set the same error code, report
            // STATUS_STREAM_STOPPED and increase retryCount, which the next start message logs.
            case -905969657: // MSG_VIDEO_STREAM_HAS_STOPPED
            {
                /**
                 * treat this condition as playback stopped
                 */
                a.c.a("<-- handleMessage MSG_VIDEO_STREAM_HAS_STOPPED for device:" + deviceData.getRegistrationId());
                streamState.errorCode = 4002;
                statusLiveData.setValue(STATUS_STREAM_STOPPED);
                streamState.retryCount++;
                break;
            }
            case -905969661: // MSG_VIDEO_STREAM_HAS_STOPPED_UNEXPECTEDLY
            {
                a.c.a("<-- handleMessage MSG_VIDEO_STREAM_HAS_STOPPED_UNEXPECTEDLY, keyFrameTotal? %d for device %s", msg.arg1, deviceData.getName());
                streamState.errorCode = 4002;
                statusLiveData.setValue(STATUS_STREAM_STOPPED);
                streamState.retryCount++;
                break;
            }
            case -905969655: // MSG_CAMERA_IS_NOT_AVAILABLE
            {
                a.c.a("<-- handleMessage MSG_CAMERA_IS_NOT_AVAILABLE, errorType? %d for device:%s", msg.arg1, deviceData.getName());
                streamState.errorCode = 4001;
                // Uses postValue instead of setValue, so observers get the value on a later
                // main-thread pass.
                statusLiveData.postValue(STATUS_CAMERA_UNAVAILABLE);
                break;
            }
            case -905969651: // MSG_VIDEO_FPS
            {
                a.c.a("<-- handleMessage MSG_VIDEO_FPS : %d for device %s", msg.arg1, deviceData.getName());
                // A frame-rate message shows that frames are arriving, so it marks the stream
                // started even if the start message never came.
                if (!streaming) {
                    statusLiveData.setValue(STATUS_STREAM_STARTED);
                    streaming = true;
                }
                if (statsEnabled) {
                    streamStats.setCurrentPage(msg.arg1);
                    statsLiveData.setValue(streamStats);
                }
                break;
            }
            case -905969650: // MSG_VIDEO_STREAM_STATUS
            {
                a.c.a("<-- handleMessage MSG_VIDEO_STREAM_STATUS, errorType?  %d for device %s", msg.arg1, deviceData.getName());
                break;
            }
            case -905969652: { // MSG_VIDEO_SIZE_CHANGED
                a.c.a("<-- handleMessage MSG_VIDEO_SIZE_CHANGED for device:" + deviceData.getRegistrationId());
                statusLiveData.setValue(STATUS_VIDEO_RESIZE);
                // The default size is computed here with the old ratio, then again below with the
                // new ratio, but the second time only when streaming is on and the size is not yet
                // initialized.
                computeDefaultSize();
                a.c.a("onVideoSizeChanged for device:" + deviceData.getRegistrationId());
                streamState.videoWidth = msg.arg1;
                streamState.videoHeight = msg.arg2;
                if (streamState.videoWidth != 0 && streamState.videoHeight != 0) {
                    // The ratio only ever grows. Example: with offsetX at 1.78, a 640x480 video
                    // (1.33) is ignored, and a 2560x1080 video (2.37) replaces it.
                    float wh = (float) streamState.videoWidth / streamState.videoHeight;
                    if (wh >= streamState.offsetX)
                        streamState.offsetX = wh;

                }
                a.c.a("video width:" + streamState.videoWidth + " video ht:" + streamState.videoHeight);
                if (streaming && !sizeInitialized) {
                    computeDefaultSize();
                    resizeView(1.0f, true);
                }
                break;
            }
            case -905969653: // bitrate update, arg1 in bytes
            {
                boolean putting_idr = streamState.fullScreen;
                if (statsEnabled) {
                    // arg1 is bytes. Example: 250000 * 8 / 1000 = 2000 kbps; integer division
                    // truncates, and arg1 above 268435455 overflows the multiplication.
                    int kbps = msg.arg1 * 8 / 1000;
                    streamStats.setTotalPages(kbps);
                    statsLiveData.setValue(streamStats);
                }
                break;
            }
            // Loading start and cancel map to STATUS_START_BUFFERING and STATUS_STOP_BUFFERING;
            // the buffering messages further down are only logged.
            case 1000: // MSG_MEDIA_STREAM_LOADING_VIDEO
            {
                a.c.a("<-- handleMessage MSG_MEDIA_STREAM_LOADING_VIDEO for device:" + deviceData.getRegistrationId());
                statusLiveData.setValue(STATUS_START_BUFFERING);
                break;
            }
            case 1001: // MSG_MEDIA_STREAM_LOADING_VIDEO_CANCEL
            {
                a.c.a("<-- handleMessage MSG_MEDIA_STREAM_LOADING_VIDEO_CANCEL for device:" + deviceData.getRegistrationId());
                statusLiveData.setValue(STATUS_STOP_BUFFERING);
                break;
            }
            case 1002: { // record time
                a.c.a("Record time: %d for device:%s", msg.arg1, deviceData.getName());
                // arg1 is forwarded unchanged to the record-time observers.
                recordTimeLiveData.setValue(msg.arg1);
                break;
            }
            case 1003: // MSG_MEDIA_STREAM_START_BUFFERING
            {
                a.c.a("<-- handleMessage MSG_MEDIA_STREAM_START_BUFFERING for device:" + deviceData.getRegistrationId());

                break;
            }
            case 1004: // MSG_MEDIA_STREAM_STOP_BUFFERING
            {
                a.c.a("<-- handleMessage MSG_MEDIA_STREAM_STOP_BUFFERING for device:" + deviceData.getRegistrationId());
                break;
            }
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the stream if one is running, cleans up the view, drops every pending message,
        // then clears the handler.
        a.c.a("FFMpegView Model onCleared for device:" + deviceData.getRegistrationId());
        if (streaming) {
            stopStreaming();
        }
        if (movieView != null) {
            movieView.cleanUpMovieView();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Recomputes the default size from the current metrics and ratio, then applies scale 1 and
     * publishes the size to the parent.
     */
    public void refreshLayout() {
        computeDefaultSize();
        resizeView(1.0f, true);
    }

    public void setMovieView(FFMpegMovieViewAndroid movieView) {
        this.movieView = movieView;
    }

    public void setSizeInitialized(boolean sizeInitialized) {
        this.sizeInitialized = sizeInitialized;
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public void setBackgroundMonitoring(boolean backgroundMonitoring) {
        // movieView must already be set; the view flag is changed before the field.
        movieView.setInBGMonitoring(backgroundMonitoring);
        this.backgroundMonitoring = backgroundMonitoring;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public final void startPlayer(boolean shouldRelease, boolean wasPlayerPlaying) {
        // Resets streaming, then takes the player registered under the registration id, optionally
        // discarding it first, creates a fresh one if needed, wires it to the handler and view,
        // and sets the source path.
        a.c.a("startFFMpegPlayer..removePlayer: " + shouldRelease + " isPlayerExists: " + wasPlayerPlaying + " for device:" + deviceData.getRegistrationId());
        streaming = false;

        try {
            new FFMpeg();
            FFMpegPlayer ffMpegPlayer = MediaPlayerUtil.getFFMpegPlayer(deviceData.getRegistrationId());

            // A playing player is interrupted and then stopped on a background task through
            // PlayerStopTask; an idle one is released directly. In both cases the registry entry
            // is dropped so a new player is built below.
            if (shouldRelease && ffMpegPlayer != null) {
                if (ffMpegPlayer.isPlaying()) {
                    try {
                        ffMpegPlayer.setInterrupt();
                    } catch (IllegalStateException e) {
                        a.c.b(e.getMessage());
                    }

                    BackgroundTasks.runInBackground(new PlayerStopTask(this,ffMpegPlayer));
                } else {
                    //The release here is OK because player is not playing.
                    ffMpegPlayer.release();
                }
                MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
                ffMpegPlayer = null;
            }

            /**
             * Create or retrieve the instance of the FFMPEGPlayer
             */
            if (ffMpegPlayer == null) {
                // The new player is registered under the registration id so stopStreaming and
                // startPlayback can find it.
                ffMpegPlayer = new FFMpegPlayer(null, false, false, -1);
                MediaPlayerUtil.addFFMpegPlayer(deviceData.getRegistrationId(), ffMpegPlayer);
            } else if (ffMpegPlayer.isPlayerReleased()) {
                /**
                 * Remove the key in case of play after release
                 */
                MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
                // A player that is still registered but already released is swapped for a new one
                // under the same key.
                ffMpegPlayer = new FFMpegPlayer(null, false, false, -1);
                MediaPlayerUtil.addFFMpegPlayer(deviceData.getRegistrationId(), ffMpegPlayer);
            }

            // Routes the player's messages to the main-looper handler and so to handleMessage.
            ffMpegPlayer.setHandler(handler);

            /**
             * Initialize and Set the FFMPEGPlayer on the MovieView
             */
            movieView.setFFMpegPlayer(ffMpegPlayer);
            movieView.initVideoView(handler, false, false, true, true);


            // With wasPlayerPlaying, the view resumes display of the existing stream; otherwise it
            // opens sourceUrl afresh. sourceUrl is set by startPlayback.
            if (wasPlayerPlaying) {
                movieView.setVideoPathResumeDisplay(streamState.sourceUrl);
            } else
                movieView.setVideoPath(streamState.sourceUrl, false);


            try {
                // The video size is read only while the state value is at least 0x10 and below
                // 0x100; outside that range the stored size and ratio are untouched.
                if (ffMpegPlayer.getState() >= 0x10 && ffMpegPlayer.getState() < 0x100) {
                    int width = ffMpegPlayer.getVideoWidth();
                    int height = ffMpegPlayer.getVideoHeight();

                    streamState.videoWidth = width;
                    streamState.videoHeight = height;

                    if (streamState.videoWidth != 0 && streamState.videoHeight != 0) {
                        float wh = (float) streamState.videoWidth / streamState.videoHeight;
                        if (wh >= streamState.offsetX) {
                            streamState.offsetX = wh;
                        }
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        } catch (FFMpegException e) {
            // An FFMpegException at any step skips the rest and is only logged, so streaming stays
            // false.
            e.printStackTrace();
            a.c.a("Start streaming exception for device %s: %s", deviceData.getName(), Log.getStackTraceString(e));
        }
    }

    public SessionAttributes getStreamState() {
        return streamState;
    }

    public void setStatsEnabled(boolean statsEnabled) {
        this.statsEnabled = statsEnabled;
    }

    public void startPlayback(String path, boolean changeUrl) {
        // Chooses among three paths: resume a running player onto the view, resume or rebuild a
        // playing view, or start a player after a delay.
        streamState.sourceUrl = path;
        movieView.setFileUtils(fileUtils);
        // With changeUrl, the old player is interrupted and torn down on a background task and
        // detached from the view at once, so the checks below do not see it through the view.
        if (changeUrl) {
            final FFMpegPlayer ffMpegPlayer = movieView.getFFMpegPlayer();
            if (ffMpegPlayer != null) {
                try {
                    ffMpegPlayer.setInterrupt();
                } catch (IllegalStateException e) {
                    a.c.b(e.getMessage());
                }
                BackgroundTasks.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ffMpegPlayer.suspend();
                            // Polls every 500 ms while the state equals 2, then stops, releases
                            // and cleans up; an interrupted sleep is logged and the loop goes on.
                            while (ffMpegPlayer.getState() == 2) {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    a.c.b(Log.getStackTraceString(e));
                                }
                            }
                            ffMpegPlayer.stop();
                            ffMpegPlayer.release();
                            ffMpegPlayer.cleanUp();
                        }catch (IllegalStateException ise){
                            a.c.b(ise.getMessage());
                        }
                    }
                });

                movieView.setFFMpegPlayer(null);
            }

        }

        // If isPlaying throws IllegalStateException, the registry entry is dropped but
        // isPlayerPlaying stays false.
        FFMpegPlayer ffMpegPlayer = MediaPlayerUtil.getFFMpegPlayer(deviceData.getRegistrationId());
        boolean isSurfaceValid = movieView.getHolder().getSurface().isValid();
        boolean isViewPlaying = movieView.isPlaying();
        boolean isPlayerPlaying = false;
        if (ffMpegPlayer != null) {
            try {
                isPlayerPlaying = ffMpegPlayer.isPlaying();
            } catch (IllegalStateException ise) {
                MediaPlayerUtil.removeFFMPEGPlayer(deviceData.getRegistrationId());
            }
        }
        a.c.a("isSurfaceValid: " + isSurfaceValid + ", isViewPlaying : " + isViewPlaying + ", isPlayerPlaying: " + isPlayerPlaying + ", is player null? " + String.valueOf(ffMpegPlayer == null) + " device:" + deviceData.getRegistrationId());
        // Player still running but view stopped: reattach it with the resume path and leave
        // background monitoring.
        if (isPlayerPlaying && !isViewPlaying) {  //player is still running but the view is not playing

            startPlayer(false, true);
            setBackgroundMonitoring(false);
        } else if (isViewPlaying && isSurfaceValid) {   //view is already there
            // The key is chosen as in the start message; when it is null, the stream is rebuilt
            // instead of resumed.
            String registrationId = deviceData.getHubbleStr() == null ? (device != null ? device.getDeviceData().getHubbleStr().getKey() : null) : deviceData.getHubbleStr().getKey();

            // Display is resumed only when the view already plays this same path; any other path
            // releases and rebuilds the player.
            if (registrationId != null && isViewPlaying && movieView.getFilePath() != null && movieView.getFilePath().equals(path)) {
                a.c.a("media already playing for device %s,..resuming stream", deviceData.getName());
                movieView.resumeDisplay();
                setBackgroundMonitoring(false);
            } else {
                a.c.a("releasing player..network is changed for device:" + deviceData.getRegistrationId());
                startPlayer(true, false);
                setBackgroundMonitoring(false);
            }
        } else {    //case where there is no player or no movieview
            // Captured so the delayed task sees the value from this call.
            final boolean finalIsPlayerPlaying = isPlayerPlaying;
            // new Handler() binds to the calling thread's looper, so startPlayback must run on a
            // looper thread; backgroundMonitoring is read when the task runs 250 ms later, not
            // when it is posted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (backgroundMonitoring) //resume the existing player when it was kept in background monitoring
                        startPlayer(false, finalIsPlayerPlaying);
                    else
                        startPlayer(false, false);
                    setBackgroundMonitoring(false);

                }
            }, DELAY_TIME_RESIZE_FFMPEG_VIEW_MILLIS);

        }
    }

    /**
     * Move to background mode
     */
    public void moveToBackground() {
        // The view's monitoring flag is cleared first and set true only if
        // setBackgroundModeEnabled succeeds, after which audio is unmuted and
        // STATUS_BACKGROUND_MONITORING is published; only the view's flag changes here, not the
        // backgroundMonitoring field.
        a.c.a("backupVideoPlayer for device:" + deviceData.getRegistrationId());
        if (movieView != null) {
            movieView.setInBGMonitoring(false);
            FFMpegPlayer ffMpegPlayer = movieView.getFFMpegPlayer();
            if (ffMpegPlayer != null) {
                try {
                    ffMpegPlayer.setBackgroundModeEnabled(true, null);
                    movieView.setInBGMonitoring(true);
                    a.c.a("background monitoring enabled for device:" + deviceData.getName());
                    setAudioMuted(false);
                    statusLiveData.setValue(STATUS_BACKGROUND_MONITORING);
                } catch (IllegalStateException e) {
                    movieView.setInBGMonitoring(false);
                    a.c.a("error enabling background monitoring for device:" + deviceData.getRegistrationId());
                }
            }
        }
    }


    public void resizeView(float scale, boolean shouldResizeParent) {
        a.c.a("resizeFFmpegView..orientation=" + orientation + " scale:" + scale + " resize parent:" + shouldResizeParent);

        if (resizeLocked)
            return;

        // Skipped while the ratio is unknown, or when scale is within 0.03 of the last applied
        // scale, except that exactly 1 always applies. Example: last 1.0, new 1.02 is skipped and
        // new 1.05 is applied.
        if (streamState.offsetX != 0 && ((Math.abs(scale - streamState.scaleY) >= 0.03) || scale == 1.0f)) {
            streamState.scaleY = scale;


            if (movieView != null) {
                int scaledWidth, scaledHeight;
                // Landscape fills the screen; portrait keeps the screen width and rounds the
                // height up. Example: width 1080 and ratio 1.78 gives ceil(607.5) = 608, and scale
                // 1.5 then gives 1620 x 912.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                    scaledWidth = streamState.defaultScreenWidth;
                    scaledHeight = streamState.defaultScreenHeight;
                    a.c.a("new width:" + scaledWidth + " new height:" + scaledHeight + " real width:"
                            + movieView.getWidth() + " real height:" + movieView.getHeight());
                } else {
                    a.c.a("ratio : " + streamState.offsetX + " live param ht:"
                            + movieView.getHeight());
                    scaledWidth = streamState.defaultScreenWidth;
                    scaledHeight = (int) Math.ceil(scaledWidth / streamState.offsetX);
                    a.c.a("final ht:" + scaledHeight + " width:" + scaledWidth);
                }

                scaledWidth = (int) Math.ceil(scaledWidth * scale);
                scaledHeight = (int) Math.ceil(scaledHeight * scale);

                a.c.a("scaled dimens..width:" + scaledWidth + " ht:" + scaledHeight);
                // The cast requires the view to sit in a LinearLayout; any other params type
                // throws ClassCastException.
                LinearLayout.LayoutParams liveParam = (LinearLayout.LayoutParams) movieView.getLayoutParams();
                liveParam.width = scaledWidth;
                liveParam.height = scaledHeight;
                movieView.setLayoutParams(liveParam);

                // With shouldResizeParent, the new size is published for the parent and resizing
                // is reported false; otherwise only true is reported.
                if (shouldResizeParent) {
                    sizeLiveData.setValue(new Size(scaledWidth, scaledHeight));
                    resizingLiveData.setValue(false);
                } else
                    resizingLiveData.setValue(true);

            }

        }
    }

    public void takeSnapshot(long timestamp, boolean hasAudio, boolean hasBlackBars) {
        // The file name is built from device name and timestamp; any exception from the view is
        // logged and swallowed, so the caller gets no failure signal.
        String fileName = fileUtils.buildSnapshotFileName(deviceData.getName(), String.valueOf(timestamp), false, false);
        try {
            movieView.getSnapShot(hasAudio, fileName, hasBlackBars);
        } catch (Exception e) {
            a.c.b("exception in saving snapshot");
            e.printStackTrace();
        }
    }

    public void startRecording(boolean isSoundOn, long timestamp) {
        // The absolute path comes from getVideoFile; isSoundOn changes only the first argument
        // passed to startRecord.
        String fileName = fileUtils.getVideoFile(deviceData.getName(), String.valueOf(timestamp), true, 0, true).getAbsolutePath();
        a.c.a("Record file name: " + fileName);
        if (isSoundOn) {
            movieView.startRecord(true, true, deviceData, fileName);
        } else {
            movieView.startRecord(false, true, deviceData, fileName);
        }
    }


    public void setAudioMuted(boolean muted) {
        // Passes straight to the view, so movieView must already be set.
        movieView.muteAudio(muted);
    }
}
