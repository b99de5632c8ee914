/*
 * Declares the binding contract for a video playback screen. Its variables are the hosting
 * activity, a title and a time string, and LiveData flags for loading, control visibility,
 * progress, playing state and the selected playback speed. A subclass receives the views in the
 * constructor's positional order. It implements the eight setters to push these values into the
 * video view, buttons, groups and loading animation.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity;

public abstract class DailySummaryPlaybackBinding extends ViewDataBinding {
    // Variables declared from layout
    @Bindable public DailySummaryPlaybackActivity mPlaybackActivity;
    /**
     * LiveData variables are observed by data binding only while a lifecycle owner is set on the
     * binding. The plain String fields change only when their setter is called again.
     */
    @Bindable public LiveData<Boolean> mIsLoading;
    @Bindable public LiveData<Boolean> mShowControls;
    @Bindable public String mTitle;
    @Bindable public String mTimeText;
    /**
     * Typed with the activity's nested PLAYBACK_SPEED enum, so this binding depends on that
     * activity class for the speed values.
     */
    @Bindable public LiveData<DailySummaryPlaybackActivity.PLAYBACK_SPEED> mPlaybackSpeed;
    @Bindable public LiveData<Boolean> mShowProgress;
    @Bindable public LiveData<Boolean> mIsPlaying;
    // Views accessible from layout
    @NonNull public final TextView titleText;
    @NonNull public final ImageView thumbnailImage;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so header and
     * speed controls can be shown or hidden as a block.
     */
    @NonNull public final Group headerGroup;
    @NonNull public final Group speedGroup;
    @NonNull public final LottieAnimationView loadingAnimation;
    /**
     * The root ConstraintLayout is kept as its own field, alongside the root view the superclass
     * receives.
     */
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final Button backButton;
    @NonNull public final Button closeButton;
    @NonNull public final Button downloadButton;
    @NonNull public final Button playButton;
    @NonNull public final Button shareButton;
    @NonNull public final Button speedOneButton;
    @NonNull public final Button speedTwoButton;
    @NonNull public final Button speedThreeButton;
    @NonNull public final VideoView videoView;
    /**
     * Sixteen views plus the three binding arguments arrive positionally. guidelineCenter is taken
     * but stored in no field, so it cannot be reached through the binding.
     */
    public DailySummaryPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
             ImageView thumbnailImage, Group headerGroup, Group speedGroup, Guideline guidelineCenter,
             LottieAnimationView loadingAnimation, ConstraintLayout rootLayout, Button backButton, Button closeButton,
             Button downloadButton, Button playButton, Button shareButton, Button speedOneButton,
             Button speedTwoButton, Button speedThreeButton, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.headerGroup = headerGroup;
        this.speedGroup = speedGroup;
        this.loadingAnimation = loadingAnimation;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.downloadButton = downloadButton;
        this.playButton = playButton;
        this.shareButton = shareButton;
        this.speedOneButton = speedOneButton;
        this.speedTwoButton = speedTwoButton;
        this.speedThreeButton = speedThreeButton;
        this.videoView = videoView;
    }
    /**
     * Every setter accepts null; how a null LiveData affects the views is left to the implementing
     * subclass.
     */
    public abstract void setIsLoading(@Nullable LiveData<Boolean> IsLoading);
    public abstract void setPlaybackActivity(@Nullable DailySummaryPlaybackActivity PlaybackActivity);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setShowControls(@Nullable LiveData<Boolean> ShowControls);
    public abstract void setTimeText(@Nullable String TimeText);
    public abstract void setShowProgress(@Nullable LiveData<Boolean> ShowProgress);
    /**
     * The speed-options setter takes a parameter named IsPlaying of the same type as mIsPlaying.
     * No setter named setIsPlaying is declared.
     */
    public abstract void setShowSpeedOptions(@Nullable LiveData<Boolean> IsPlaying);
    public abstract void setPlaybackSpeed(@Nullable LiveData<DailySummaryPlaybackActivity.PLAYBACK_SPEED> PlaybackSpeed);
}
