/*
 * Plays a daily summary video full screen and manages its rotation, controls and speed. onCreate
 * reads the summary and device identifiers from the launching intent and binds LiveData flags and
 * this activity into the layout. onStart loads the summary's remark string as the video URI,
 * attaches prepared, completion and error listeners that receive this activity, and creates an
 * orientation listener; onStop stops playback, drops full screen and disables that listener. The
 * isLandscape flag is set by onConfigurationChanged and read by toggleOrientation and
 * onBackPressed; those two force portrait and set restoreOrientation, which the listener later
 * clears. setPlaybackSpeed reaches the player only when mediaPlayer is set, and nothing in this
 * class sets it.
 */
package com.jalbebex.android.app.ui.dailysummary;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.ui.dailysummary.PlaybackCompletionListener;
import app.ui.dailysummary.PlaybackErrorListener;
import app.ui.dailysummary.PlaybackPreparedListener;
import app.analytics.AnalyticsLogger;
import app.analytics.IterableManager;
import app.databinding2.DailySummaryPlaybackBinding;
import app.util.DeviceUtils2;

import com.jalbebex.sdk.model.entity.DailySummaryDetail;
import com.hubbleconnected.hubbleready.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class DailySummaryPlaybackActivity extends AppCompatActivity implements HasSupportFragmentInjector {


    @Inject
    public DispatchingAndroidInjector<Fragment> dispatchingInjector;

    @Inject
    public AnalyticsLogger tracker;

    public VideoView videoView;
    /**
     * Stays null unless assigned from outside this class; setPlaybackSpeed then only updates the
     * bound speed value and leaves playback alone.
     */
    public MediaPlayer mediaPlayer;

    public MediaController mediaController;

    /**
     * Set true in onStart just before the video is loaded.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> controlsVisible  = new MutableLiveData<>();

    public MutableLiveData<Boolean> canChangeSpeed = new MutableLiveData<>();

    public MutableLiveData<PLAYBACK_SPEED> playbackSpeed = new MutableLiveData<>();

    public DailySummaryDetail summaryDetail;

    public DailySummaryPlaybackBinding binding;

    public MutableLiveData<Boolean> isLandscape = new MutableLiveData<>();

    /**
     * Taken from the intent extras in onCreate; getStringExtra yields null for any extra that is
     * missing.
     */
    public String regId ,planId, firmwareVersion;

    /**
     * Snapshot of the root layout's constraints, taken in onStart and again when switching to
     * landscape; the portrait branch of onConfigurationChanged reapplies it to undo the landscape
     * stretch.
     */
    public ConstraintSet constraintSet = new ConstraintSet();

    public OrientationEventListener orientationListener;

    /**
     * restoreOrientation is set whenever portrait is forced from landscape and cleared by the
     * orientation listener; orientationEnabled starts false and no line here sets it true, so
     * toggleOrientation returns at once unless something else changes it.
     */
    public boolean restoreOrientation = false, orientationEnabled = false;

    /**
     * Each speed is a rate multiplier handed to PlaybackParams, for example SLOWER plays at half
     * speed and SLOWEST at a quarter.
     */
    public enum PLAYBACK_SPEED {
        NORMAL(1.0f), SLOW(0.75f), SLOWER(0.50f), SLOWEST(0.25f);

        public float speed;

        PLAYBACK_SPEED(float speed) {
            this.speed = speed;
        }
    }

    /**
     * Maps the layout attribute is_selected to View.setSelected, so a bound boolean drives the
     * view's selected state.
     */
    @BindingAdapter("is_selected")
    public static void setViewSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflated with no parent because the root is then passed straight to setContentView.
        binding = (DailySummaryPlaybackBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_daily_summary_playback, null, false);

        setContentView(binding.getRoot());

        // Full screen is switched on here and cleared again in onStop.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        videoView = binding.videoView;

        // The intent must carry this extra: getDate is called on it a few lines below and
        // getRemark in onStart, so a missing extra ends in a NullPointerException.
        summaryDetail = (DailySummaryDetail) getIntent().getSerializableExtra("daily_summary_detail");

        regId = getIntent().getStringExtra("ds_reg_id");
        firmwareVersion = getIntent().getStringExtra("ds_fw_version");
        planId = getIntent().getStringExtra("ds_plan_id");

        playbackSpeed.setValue(PLAYBACK_SPEED.NORMAL);

        isLandscape.setValue(false);
        controlsVisible.setValue(false);

        // PlaybackParams needs API 23, so speed options are offered only from there on, matching
        // the version check in setPlaybackSpeed.
        canChangeSpeed.setValue(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);

        binding.setIsLoading(isLandscape);
        binding.setShowControls(isLoading);
        binding.setPlaybackActivity(this);

        binding.setTitle(summaryDetail.getDate());
        binding.setTimeText("dd MMM,yyyy");

        binding.setPlaybackSpeed(playbackSpeed);
        binding.setShowProgress(controlsVisible);
        binding.setShowSpeedOptions(canChangeSpeed);
        binding.setLifecycleOwner(this);

        // Each touch flips controlsVisible, whose value is never null because it was set to false
        // above; returning false leaves the touch to VideoView's own handling.
        videoView.setOnTouchListener((v, event) -> {
            controlsVisible.setValue(!controlsVisible.getValue());
            return false;
        });

        // Sensor rotation here is short-lived, since onStart forces portrait right after.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }


    /**
     * Landscape to portrait also sets restoreOrientation so rotation is handed back later;
     * portrait to landscape locks landscape with no restore flag, so it stays locked until toggled
     * or backed out.
     */
    public void toggleOrientation() {
        if(!orientationEnabled){
            return;
        }
        if (isLandscape.getValue()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            restoreOrientation = true;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving the screen.
        if (isLandscape.getValue()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            restoreOrientation = true;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Runs only when the activity handles orientation changes itself rather than being
        // recreated. Landscape first snapshots the current constraints into constraintSet, then
        // stretches the video to match the parent.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape.setValue(true);
            constraintSet.clone(binding.rootLayout);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT);
            videoView.setLayoutParams(params);
            ConstraintSet cs = new ConstraintSet();
            cs.clone(binding.rootLayout);
            cs.connect(binding.rootLayout.getId(), ConstraintSet.START, 0, ConstraintSet.START);
            cs.connect(binding.rootLayout.getId(), ConstraintSet.END, 0, ConstraintSet.END);
            cs.applyTo(binding.rootLayout);
        } else {
            isLandscape.setValue(false);
            // Portrait reapplies the snapshot with a 4:3 ratio on the video, so a 1080 px wide
            // view gets an 810 px height.
            constraintSet.setDimensionRatio(videoView.getId(), "4:3");
            constraintSet.applyTo(binding.rootLayout);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below API 24 the video pauses as soon as the activity pauses; from 24 on it keeps
        // playing until onStop.
        if (Build.VERSION.SDK_INT < 24) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        tracker.logScreen(this, "Play Daily Summary");

    }


    @Override
    public void onStart() {
        super.onStart();

        // Taken before any landscape change, so the portrait branch of onConfigurationChanged
        // always has a layout to restore.
        constraintSet.clone(binding.rootLayout);

        IterableManager.getInstance().trackDailySummary(DeviceUtils2.getDeviceModel(regId), firmwareVersion, DeviceUtils2.get12DigitMacId(regId));

        isLoading.setValue(true);
        // The summary's remark string is parsed as the video URI.
        videoView.setVideoURI(Uri.parse(summaryDetail.getRemark()));
        videoView.start();

        videoView.setOnPreparedListener(new PlaybackPreparedListener(this));

        videoView.setOnCompletionListener(new PlaybackCompletionListener(this));

        videoView.setOnErrorListener(new PlaybackErrorListener(this));


        // Every start begins in portrait; a new listener is built each time, polling at rate 2,
        // which is SensorManager.SENSOR_DELAY_UI.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationListener = new OrientationEventListener(this, 2) {
            @Override
            public void onOrientationChanged(int orientation) {
                // once the device is held upright again, hand rotation back to the user's setting
                if (restoreOrientation && ((orientation <= 45) || (orientation >= 135 && orientation <= 225))) {
                    // The flag is cleared before the call so the hand-back happens once; for
                    // example 30° or 180° qualifies and 90° does not, and an unknown reading of -1
                    // when lying flat also passes the first test.
                    restoreOrientation = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        };

        orientationListener.enable();
    }

    @Override
    public void onStop() {
        super.onStop();

        // stopPlayback is skipped when the video is not playing, for example when it has already
        // completed.
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Leaves the screen in portrait and stops orientation polling; the null check covers a
        // stop with no listener created yet.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        if (orientationListener != null) {
            orientationListener.disable();
        }
    }


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Hands Dagger's fragment injector to fragments hosted here.
        return dispatchingInjector;
    }

    /**
     * Stores the speed and calls invalidateAll so every binding refreshes. On API 23 and later,
     * with a player set, it pauses, applies the new rate and calls start, so choosing a speed also
     * resumes a paused video.
     */
    public void setPlaybackSpeed(PLAYBACK_SPEED speed) {
        playbackSpeed.setValue(speed);
        binding.invalidateAll();

        if (mediaPlayer != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams params = new PlaybackParams();
                params.setSpeed(speed.speed);
                mediaPlayer.pause();
                mediaPlayer.setPlaybackParams(params);
                mediaPlayer.start();
            }
        }
    }
}
