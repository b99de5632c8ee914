/*
 * Base binding for a video player screen that exposes sixteen views, from the movie view and
 * overlay to the play, share, fullscreen, back and close buttons, loading animation and status
 * texts. Most of its bindable inputs are LiveData values: progress, error, retry, enabled,
 * connected, recording and playing flags, a status string and a progress integer. It also holds a
 * stream event listener as the view model and a device. Concrete subclasses implement the setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.live.stream.session.StreamEventListener;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.Device;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView thumbnailImage;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final FFMpegMovieViewAndroid movieView;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final AppCompatImageView fullscreenButton;
    /**
     * Holds the view passed to the constructor as statusText.
     */
    @NonNull
    public final AppCompatTextView onlineView;
    /**
     * Holds the view passed to the constructor as progressText.
     */
    @NonNull
    public final AppCompatTextView offlineView;
    @Bindable
    public StreamEventListener mViewModel;
    /**
     * Each LiveData input is held as the LiveData itself rather than its current value, so while a
     * lifecycle owner is set on the binding, one setter call is enough to follow later updates.
     */
    @Bindable
    public LiveData<Boolean> mShowProgress;
    @Bindable
    public LiveData<Boolean> mShowError;
    @Bindable
    public LiveData<Boolean> mShowRetry;
    @Bindable
    public LiveData<Boolean> mEnabled;
    @Bindable
    public LiveData<Boolean> mConnected;
    @Bindable
    public LiveData<Boolean> mRecording;
    @Bindable
    public LiveData<Boolean> mPlaying;
    @Bindable
    public LiveData<String> mStatusText;
    @Bindable
    public LiveData<Integer> mProgressValue;
    @Bindable
    public Device mDevice;

    /**
     * Arguments are assigned to fields of the same name, except statusText and progressText, which
     * become onlineView and offlineView. Code using those two fields therefore touches the views
     * passed in those positions.
     */
    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatImageView iconImage, AppCompatImageView closeButton, AppCompatImageView backButton, AppCompatImageView thumbnailImage, LinearLayout contentContainer, AppCompatTextView statusText, AppCompatTextView progressText, AppCompatImageView shareButton, LottieAnimationView loadingAnimation, AppCompatImageView playButton, AppCompatTextView subtitleText, RelativeLayout overlayLayout, FFMpegMovieViewAndroid movieView, LinearLayout controlsLayout, AppCompatImageView fullscreenButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.closeButton = closeButton;
        this.backButton = backButton;
        this.thumbnailImage = thumbnailImage;
        this.contentContainer = contentContainer;
        this.shareButton = shareButton;
        this.loadingAnimation = loadingAnimation;
        this.playButton = playButton;
        this.subtitleText = subtitleText;
        this.overlayLayout = overlayLayout;
        this.movieView = movieView;
        this.controlsLayout = controlsLayout;
        this.fullscreenButton = fullscreenButton;
        this.onlineView = statusText;
        this.offlineView = progressText;
    }

    public abstract void setViewModel(@Nullable StreamEventListener viewModel);

    public abstract void setShowProgress(@Nullable LiveData<Boolean> showProgress);

    public abstract void setDevice(@Nullable Device device);

    public abstract void setShowError(@Nullable LiveData<Boolean> showError);

    public abstract void setShowRetry(@Nullable LiveData<Boolean> showRetry);

    public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

    public abstract void setConnected(@Nullable LiveData<Boolean> connected);

    public abstract void setRecording(@Nullable LiveData<Boolean> recording);

    public abstract void setPlaying(@Nullable LiveData<Boolean> playing);

    public abstract void setStatusText(@Nullable LiveData<String> statusText);

    public abstract void setProgressValue(@Nullable LiveData<Integer> progressValue);
}
