/*
 * Abstract binding base for a full-screen video layout. It holds eight views: a title, back, share
 * and mute buttons, a thumbnail, an FFMpegMovieViewAndroid movie view, a Lottie loading animation
 * and a toolbar. It also declares three bindable variables whose setters a subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

public abstract class VideoFullScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final FFMpegMovieViewAndroid movieView;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageButton muteButton;
    public VideoFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, ImageButton backButton, ImageView thumbnail,
            FFMpegMovieViewAndroid movieView, LottieAnimationView loadingAnimation,
            ImageButton shareButton, Toolbar toolbar, ImageButton muteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.backButton = backButton;
        this.thumbnail = thumbnail;
        this.movieView = movieView;
        this.loadingAnimation = loadingAnimation;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.muteButton = muteButton;
    }
    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    public abstract void setFragment(@Nullable VideoFullScreenFragment fragment);

    public abstract void setControlsVisible(@Nullable LiveData<Boolean> controlsVisible);

    /**
     * All three bindable fields start null until a setter runs.
     */
    @Bindable
    public VideoFullScreenFragment fragment;
    @Bindable
    public LiveData<Boolean> loading;
    @Bindable
    public LiveData<Boolean> controlsVisible;
}
