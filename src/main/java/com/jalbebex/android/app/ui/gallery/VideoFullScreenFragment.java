/*
 * Plays one gallery video full screen through an FFmpeg-backed movie view, showing a thumbnail and
 * play button until the user taps play. onViewCreated reads the video list and selected position
 * from the activity-scoped view model, picks a thumbnail file derived from the video's title, and
 * wires the play button, which builds a player tied to the main-thread handler and reads the
 * file's duration. Player events come back through handleMessage, which stores the aspect ratio,
 * sizes the surface and flips the loading state. Configuration changes, the orientation sensor
 * listener and the back-press callback share the forceLandscape flag to move between the portrait
 * layout and full-screen landscape.
 */
package com.jalbebex.android.app.ui.gallery;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.gallery.MediaItem;
import app.gallery.MediaUtils;
import app.gallery.MediaViewModel;
import app.databinding2.VideoFullScreenBinding;
import app.di.component.Injectable;
import app.util.MediaStorage;
import app.api.FragmentScopedHolder;
import app.ui.dialog.DialogUtils;
import app.analytics.IterableManager;
import b.e.a.b_2;
import t.a.a;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.hubbleconnected.hubbleready.R;
import com.media.ffmpeg.FFMpegPlayer;
import com.media.ffmpeg.IPlaylistUpdater;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Implementing Handler.Callback lets the handler field, built with this fragment as its callback,
 * deliver the player's messages to handleMessage on the main looper.
 */
public class VideoFullScreenFragment extends Fragment implements Handler.Callback, Injectable {

    /**
     * Must be injected before onViewCreated, which uses it to get the view model scoped to the
     * activity, so the video list and selection are shared with the screen that opened this one.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public MediaViewModel viewModel;
    public List<MediaItem> videoList;
    /**
     * Copied once in onViewCreated from the view model's video position; it indexes videoList for
     * the title, mimeType and filePath used here.
     */
    public int currentIndex;
    public FragmentScopedHolder<VideoFullScreenBinding> bindingHolder;
    public FFMpegMovieViewAndroid movieView;
    public IPlaylistUpdater playlistUpdater;
    public ImageView thumbnail;
    public ImageButton playButton;
    public LottieAnimationView loadingAnimation;
    public int videoWidth;
    public int videoHeight;
    /**
     * Width divided by height, set only by the size-changed message; until that message arrives it
     * stays 0, so size calculations made earlier produce zero or unbounded values.
     */
    public float aspectRatio;
    /**
     * Duration in milliseconds read from the file's metadata; 0 stands for unknown, and then
     * setDuration is not called on the movie view.
     */
    public int videoDuration = 0;
    public MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    /**
     * Bound to the main looper so player messages run on the UI thread; the same handler is passed
     * to the player and to initVideoView, and releasePlayer(true) sets it to null.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    public OrientationEventListener orientationListener;
    /**
     * Set when back is pressed in landscape or when the configuration returns to portrait; the
     * orientation listener clears it and gives orientation control back to the user once the
     * device is held near upright or upside down.
     */
    public boolean forceLandscape = false;
    /**
     * Both sides are filled by calculateDefaultSize regardless of the current orientation, so they
     * keep the same values in portrait and landscape.
     */
    public int screenShortSide;
    public int screenLongSide;
    public OnBackPressedCallback backPressedCallback;
    @Inject
    public MediaStorage storageManager;
    public String storagePath;
    public Pattern suffixPattern;


    /**
     * True in full-screen landscape and flipped by toggleToolbarVisibility; passed to the layout
     * through setLoading.
     */
    public MutableLiveData<Boolean> fullScreenState = new MutableLiveData<>();
    /**
     * True while no stream is playing (initially and after a stop) and false once the stream has
     * started; passed to the layout through setControlsVisible.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Player messages can arrive after the fragment is detached; returning early avoids
        // requireActivity and requireContext throwing IllegalStateException.
        if (!isAdded()) {
            return false;
        }
        Object[] objs = new Object[0];
        switch (msg.what) {
            // video size changed
            case -905969652:
                int w = msg.arg1;
                int h = msg.arg2;
                // The float cast avoids integer division: 1920 by 1080 gives 1.777 instead of 1.
                aspectRatio = (float) w / h;
                a.c.a("Video width, height, ratio: " + w + ", " + h + ", " + aspectRatio, objs);
                // Recalculate
                calculateDefaultSize();
                // so we can create our playlistUpdater
                playlistUpdater = movieView.getFFMpegPlayer();
                // A null player means the duration is not pushed to the view and the playlist is
                // not marked finished.
                if (playlistUpdater != null) {
                    if(movieView != null && videoDuration != 0)
                        movieView.setDuration(videoDuration);
                    playlistUpdater.finishLoadingPlaylist(true);
                }
                break;
            // video stream started
            case -905969660:
                a.c.a("video stream started", objs);
                // Hides the spinner and marks loading done, then resizes using the sizes computed
                // by the earlier size-changed message; since this handler already runs on the main
                // thread, runOnUiThread executes the resize immediately.
                loadingAnimation.setVisibility(View.GONE);
                loadingState.setValue(false);
                requireActivity().runOnUiThread(()-> refreshSurfaceSize());

                break;
            // video stream has stopped
            case -905969657:
                a.c.a("handle messg MSG_VIDEO_STREAM_HAS_STOPPED : finishing.. () ", objs);
                // Showing the play button again lets the user restart; releasePlayer(false) keeps
                // the handler so a new player can be built on it.
                playButton.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.GONE);
                releasePlayer(false);
                loadingState.setValue(true);
                break;
            // video stream stopped unexpectedly
            case -905969661:
                a.c.a("video stream stopped unexpectedly", objs);
                break;
        }
        // Returning false lets Handler continue to its own handleMessage, which this plain Handler
        // does not override, so nothing further happens.
        return false;
    }

    private void refreshSurfaceSize(){
        resizeSurface();
    }

    /**
     * Runs on a new thread so release work never blocks the calling main thread; the view is
     * released only when it is playing and not already releasing, and only shouldEndPlayback true
     * also cleans up the view and drops the handler, while onStop and the stream-stopped message
     * pass false.
     */
    public void releasePlayer(boolean shouldEndPlayback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (bindingHolder != null && movieView != null && movieView.isPlaying() && !movieView.isReleasingPlayer()) {
                    movieView.release();

                    if(shouldEndPlayback) {
                        movieView.cleanUpMovieView();
                    }
                }
                if (handler != null && shouldEndPlayback) {
                    handler.removeCallbacksAndMessages(this);
                    handler = null;
                }
            }
        }).start();
    }

    /**
     * Shares the view model's selected video, not videoList at currentIndex; if the file is
     * missing or the fragment has no context, nothing is shared, and getUriForFile throws
     * IllegalArgumentException unless a provider with that authority covers the file's path.
     */
    public void openExternally(){
        MediaItem videoItem = viewModel.getSelectedVideo();
        Uri data = null;
        File saveFile = new File(videoItem.filePath);
        if (saveFile.exists()) {
            if (getContext() != null)
                data = FileProvider.getUriForFile(getContext().getApplicationContext(),
                        "com.hubbleconnected.hubbleready.fileprovider", saveFile);
        }
        if(data!=null)
            MediaUtils.shareImage(requireContext(),data);
    }

    /**
     * Computes the screen's short and long sides and the largest video size
     * with the current aspect ratio that fits into them.
     */
    public final void calculateDefaultSize() {
        DisplayMetrics metrics = requireContext().getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        if (w > h) {
            screenShortSide = h;
            screenLongSide = w;
        } else {
            screenShortSide = w;
            screenLongSide = h;
        }
        a.c.a("Default screen size: default width, default height: " + screenLongSide + ", " + screenShortSide, new Object[0]);
        // Calculate default size
        if ((screenShortSide * aspectRatio) > screenLongSide) {
            // Example on a 1080 by 2340 screen: ratio 16/9 gives 1080 times 1.777 = 1920, not
            // above 2340, so height 1080 and width 1920; ratio 2.5 gives 2700, above 2340, so
            // width 2340 and height 936.
            videoWidth = screenLongSide;
            videoHeight = (int) (videoWidth / aspectRatio);
        } else {
            videoHeight = screenShortSide;
            videoWidth = (int) (screenShortSide * aspectRatio);
        }

        a.c.a("Recalculate default size: width: " + videoWidth + ", height: " + videoHeight, new Object[0]);
    }

    /**
     * In landscape it uses the fitted size from calculateDefaultSize; in portrait it fills the
     * short side and derives height, e.g. width 1080 at 16/9 gives height 607. The bitwise test
     * also accepts ORIENTATION_SQUARE (3), since 3 & 2 equals 2. The movie view is resized only
     * when visible, which is after play is tapped.
     */
    public final void resizeSurface() {

        int width;
        int height;
        boolean isLandscape = (requireContext().getResources().getConfiguration().orientation & Configuration.ORIENTATION_LANDSCAPE) == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            width = videoWidth;
            height = videoHeight;
        } else {
            width = screenShortSide;
            height = (int) (width / aspectRatio);
        }

        // ffmpeg view
        if (movieView != null && movieView.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams lp = movieView.getLayoutParams();
            lp.width = width;
            lp.height = height;
            movieView.setLayoutParams(lp);
            a.c.a("ffmpeg surface resized: width: " + width + ", height: " + height, new Object[0]);
        }

    }

    /** A tap on the video shows the toolbar when it is hidden and hides it when shown. */
    public void toggleToolbarVisibility() {
        // A null value counts as false, so the first toggle sets true.
        fullScreenState.setValue(!Boolean.TRUE.equals(fullScreenState.getValue()));
    }

    /**
     * The positive button deletes the selected video's file, ignoring delete's result, then calls
     * onBackPressed, which passes through the registered back callback: in portrait that leaves
     * the screen, in landscape it only sets forceLandscape.
     */
    public void showDeleteDialog() {
        DialogUtils.showMessageDialog(requireContext(),
                getResources().getString(R.string.delete),
                getResources().getString(R.string.delete_confirmation_msg),
                (dialog, which) -> {
                    MediaItem imageItem = viewModel.getSelectedVideo();
                    File saveFile = new File(imageItem.filePath);
                    saveFile.delete();
                    requireActivity().onBackPressed();
                    dialog.dismiss();
                }
                , (dialog, which) -> dialog.dismiss(),
                false,
                true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The casts below require the host activity to be MainActivity; any other host throws
        // ClassCastException.
        super.onActivityCreated(savedInstanceState);

        // handle visibility of top view
        ((MainActivity) requireActivity()).setTopViewVisible(false);

        ((MainActivity) requireActivity()).toggleBottomView(false);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches to full screen and lets the view fill the parent; the portrait branch
        // locks portrait and sets forceLandscape so the sensor listener unlocks orientation only
        // after the device is physically held upright, e.g. an angle of 10 clears the flag.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // hide status bar
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.fullScreenState.setValue(true);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, 0, 0, 0);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            movieView.setLayoutParams(lp);
            movieView.reAttachMediaController();
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.fullScreenState.setValue(false);
            forceLandscape = true;
            // In portrait the view height comes from the event_playback_height dimension, and the
            // surface is then resized from freshly computed screen sides.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, requireContext().getResources().getDimensionPixelSize(R.dimen.event_playback_height));
            lp.addRule(RelativeLayout.  CENTER_IN_PARENT);
            movieView.setLayoutParams(lp);
            calculateDefaultSize();
            resizeSurface();
            movieView.reAttachMediaController();
        }
        // Applies the fullScreenState change to the layout now instead of on the next frame, so
        // the toolbar and view sizes update together.
        bindingHolder.value.executePendingBindings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root view itself.
        VideoFullScreenBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_full_screen, container, false);
        bindingHolder = new FragmentScopedHolder<>(this, binding);
        movieView = binding.movieView;
        thumbnail = binding.thumbnail;
        playButton = binding.muteButton;
        loadingAnimation = binding.loadingAnimation;

        binding.setControlsVisible(loadingState);
        binding.setLoading(fullScreenState);
        binding.setFragment(this);
        // Without a lifecycle owner the layout would not observe the LiveData fields, and changes
        // to loadingState and fullScreenState would not reach the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        ((AppCompatActivity)requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity)requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's up arrow resets the stored position to -1 before leaving, which the
        // back-press callback does not do.
        binding.toolbar.setNavigationOnClickListener((view)->{
            viewModel.setVideoPosition(-1);
            requireActivity().onBackPressed();
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Orientation follows the user only while started; onStop locks portrait again.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        orientationListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Angles come from OrientationEventListener, 0 being upright and 180 upside down;
                // ORIENTATION_UNKNOWN (-1, device flat) is also at most 45 and passes this test.
                if (forceLandscape && ((orientation <= 45) || (orientation >= 135 && orientation <= 225))) {
                    forceLandscape = false;
                    // Sensor callbacks can arrive after the fragment is detached, when
                    // requireActivity would throw.
                    if (isAdded())
                        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
            }
        };
        orientationListener.enable();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Release runs on its own thread, so it can still be in progress when onStop returns.
        releasePlayer(false);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MediaViewModel.class);

        // matches numbered and _w/_p suffixes in front of the extension dot
        suffixPattern =Pattern.compile("(_\\d{1})*[_[wp]]*(\\.)");

        videoList = viewModel.getVideos();
        // The position must already be set when this fragment opens; a null value fails on
        // unboxing, and it must be a valid index into videoList.
        currentIndex = viewModel.getVideoPosition().getValue();
        storagePath = storageManager.getThumbnailDir().getAbsolutePath();
        String fileName = videoList.get(currentIndex).title;
        File thumbnailFile = null;
        String baseUrl = this.storagePath + File.separator;
        if(fileName.contains(".flv")) {
            // Example: title event_2_w.mp4 matches at _2_w., which becomes a single dot, giving
            // event.mp4 and then event.png in the thumbnail directory; a title with no suffix such
            // as event.mp4 matches its plain dot and also becomes event.png.
            if(this.suffixPattern!=null && this.suffixPattern.matcher(fileName).find())
                thumbnailFile  = new File(baseUrl+  this.suffixPattern.matcher(fileName).replaceFirst(".").replace(".flv", ".png"));
            else
                thumbnailFile  = new File(baseUrl + fileName.replace(".flv", ".jpg"));
        }
        else if(fileName.contains(".mp4")) {
            if(this.suffixPattern!=null && this.suffixPattern.matcher(fileName).find())
                thumbnailFile  = new File(baseUrl+ this.suffixPattern.matcher(fileName).replaceFirst(".").replace(".mp4", ".png"));
            else
                thumbnailFile  = new File(baseUrl + fileName.replace(".mp4", ".jpg"));
        }
        // An existing thumbnail file is preferred; otherwise the title itself is passed as a File,
        // both with ic_eventdefault.
        if (thumbnailFile != null && thumbnailFile.exists()) {
            b_2.d(requireContext())
                    .a(Uri.fromFile(thumbnailFile))
                    .b(R.drawable.ic_eventdefault)
                    .a(thumbnail);
        } else {
            b_2.d(requireContext())
                    .c()
                    .a(new File(fileName))
                    .b(R.drawable.ic_eventdefault)
                    .a(thumbnail);
        }
        // The toolbar title shows the item's mimeType field, not its title.
        bindingHolder.value.title.setText(videoList.get(currentIndex).mimeType);

        // Order matters: the player is built on the handler and set on the view before
        // initVideoView, and the duration is read before setVideoPath so the view can display it
        // once playback starts.
        playButton.setOnClickListener(view1 -> {
            try {
                a.c.a("play button clicked", new Object[0]);
                IterableManager.getInstance().trackGalleryView(false);
                thumbnail.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                movieView.setVisibility(View.VISIBLE);
                loadingAnimation.setVisibility(View.VISIBLE);
                String videoPath = videoList.get(currentIndex).filePath;
                a.c.a("setupFFMpegPlayback", new Object[0]);
                FFMpegPlayer player = new FFMpegPlayer(handler, true, false);
                movieView.setFFMpegPlayer(player);
                movieView.initVideoView(handler, true, false);
                File videoFile = new File(videoPath);
                try {
                    metadataRetriever.setDataSource(requireContext(), Uri.fromFile(videoFile));
                    // The duration key is a millisecond string such as 12500; a missing key
                    // returns null, and Integer.parseInt then throws NumberFormatException, a
                    // RuntimeException, which the catch turns into 0.
                    this.videoDuration = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    metadataRetriever.release();
                } catch (RuntimeException e) {
                    a.c.b(e.getMessage(), new Object[0]);
                    this.videoDuration = 0;
                }
                int duration = this.videoDuration;
                movieView.setShouldShowDuration(true);
                if (duration != 0) {
                    movieView.setDuration(duration);
                }
                // After this call the player reports through the handler, first the size-changed
                // message and then stream started.
                movieView.setVideoPath(videoPath, true);
            } catch (Throwable throwable) {
                // The lambda cannot declare checked exceptions; sneakyThrow always throws, so the
                // throw here only satisfies the compiler.
                throw sneakyThrow(throwable);
            }
        });

        // set initial state for loading
        loadingState.setValue(true);
        this.fullScreenState.setValue(false);

        // In landscape the press is consumed and only sets forceLandscape; in portrait the
        // callback removes itself first so the following onBackPressed reaches the next handler
        // instead of coming back into this one.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (requireContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    forceLandscape = true;
                } else {
                    backPressedCallback.remove();
                    requireActivity().onBackPressed();
                }

            }
        };

        // Tied to the view lifecycle, so the callback is removed automatically when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

    }

    // rethrows checked exceptions from the click listener without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at run time,
        // so the original throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
