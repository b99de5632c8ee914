/*
 * Finishes playback setup once the MediaPlayer is ready. It stores the player on the activity,
 * unlocks orientation, clears the loading flag, and either applies the chosen speed or starts the
 * video. It then attaches a MediaController and logs an analytics event. It writes straight into
 * the activity's fields, so videoView, playbackSpeed and isLoading must be set up before
 * preparation completes.
 */
package app.ui.dailysummary;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import app.analytics.AnalyticsLogger;
import app.util.DeviceUtils2;

import com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DailySummaryPlaybackActivity activity;

    public PlaybackPreparedListener(DailySummaryPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        activity.mediaPlayer = mp;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        activity.isLoading.setValue(false);
        activity.mediaPlayer.setLooping(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // speed control only in 6.0 or more
            PlaybackParams playbackParams = new PlaybackParams();
            // playbackSpeed must already hold a value here, or getValue() gives null before .speed
            // is read.
            playbackParams.setSpeed(activity.playbackSpeed.getValue().speed);
            activity.mediaPlayer.setPlaybackParams(playbackParams);
        } else {
            activity.videoView.start();
        }
        activity.orientationEnabled = true;
        activity.mediaController = new MediaController(activity);
        activity.videoView.setMediaController(activity.mediaController);
        activity.mediaController.setAnchorView(activity.videoView);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity.mediaController.setLayoutParams(lp);
        // Analytics is logged only when the activity has a registration id; regId also supplies
        // the device id and device type sent along.
        if (activity.regId != null) {
            String channel = activity.summaryDetail.getRemark().replace("://", "");
            String regExp = "/(.*?)/";

            Pattern pattern = Pattern.compile(regExp);
            Matcher matcher = pattern.matcher(channel);
            String type = null;
            while (matcher.find()) {
                type = matcher.group(1);
            }
            AnalyticsLogger tracker = activity.tracker;
            tracker.logDailySummary(DeviceUtils2.getDeviceId(activity.regId), activity.firmwareVersion, activity.planId, type, DeviceUtils2.getDeviceType(activity.regId));
        }
    }

}
