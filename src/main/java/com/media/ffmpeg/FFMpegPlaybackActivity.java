/*
 * Fills the whole screen with one FFMpegMovieViewAndroid, then wires it to a fresh FFMpegPlayer
 * and the injected MediaStorage before starting the clip. onDestroy releases the view together
 * with its player. The fragment injector is handed back to fragments that ask for one.
 */
package com.media.ffmpeg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import app.prefs.UserPreferences;
import app.util.AppSettings;
import app.util.MediaStorage;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Plays one recorded clip full screen. The clip's path or URL comes in the EXTRA_PATH extra;
 * EXTRA_LOCAL tells a file on the phone from a clip on the camera.
 */
public class FFMpegPlaybackActivity extends FlavourBaseActivity implements HasSupportFragmentInjector {

    public static final String EXTRA_PATH = "ffmpeg_playback_path";
    public static final String EXTRA_LOCAL = "ffmpeg_playback_local";

    @Inject
    public DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    @Inject
    public AppSettings mUserProperty;
    @Inject
    public MediaStorage mFileUtils;
    @Inject
    public UserPreferences userSharedPrefUtil;

    public FFMpegMovieViewAndroid videoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new FFMpegMovieViewAndroid(this);
        setContentView(videoView);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // A missing or empty path ends the activity before any player exists. The return keeps the
        // rest of onCreate from running after finish().
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        // The player gets no handler, so its start and stop messages go nowhere. Setting it before
        // initVideoView stops the view from creating its own player.
        videoView.setFFMpegPlayer(new FFMpegPlayer(null, true, false));
        videoView.setFileUtils(mFileUtils);
        videoView.initVideoView(new Handler(Looper.getMainLooper()), true, false);
        videoView.setShouldShowDuration(true);
        // Playback starts right away; without EXTRA_LOCAL the clip is taken to be on the camera.
        videoView.setVideoPath(path, getIntent().getBooleanExtra(EXTRA_LOCAL, false));
    }

    @Override
    public void onDestroy() {
        // The view also exists after the early finish, when its player is null; release then only
        // toggles the view's flag.
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }
}
