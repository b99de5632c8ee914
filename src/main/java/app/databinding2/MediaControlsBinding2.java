/*
 * Declares the view set for a media player control bar: a seek bar, transport buttons, a repeat
 * switch, volume and mute buttons and a duration text. It also holds two bindable values, a
 * LiveData play flag and a player action listener. The class only keeps references, and subclasses
 * implement setPlaying and setMediaState to push those values onto these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.live.stream.session.PlayerActionListener;

public abstract class MediaControlsBinding2 extends ViewDataBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView rewindButton;
    @NonNull
    public final ImageView forwardButton;
    @NonNull
    public final ImageView previousButton;
    @NonNull
    public final ImageView shuffleButton;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final Switch repeatSwitch;
    @NonNull
    public final ImageView volumeButton;
    @NonNull
    public final ImageView muteButton;
    /**
     * Stored as the LiveData itself, not its current value, so reading the flag means calling
     * getValue, which may return null.
     */
    @Bindable
    public LiveData<Boolean> mPlaying;
    @Bindable
    public PlayerActionListener mMediaState;

    /**
     * Takes nineteen views but keeps only the twelve that have fields. Several parameters share a
     * type, so a swapped argument would still compile; callers must pass them in exactly this
     * order.
     */
    public MediaControlsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 View backgroundView, Guideline controlGuideline, SeekBar progressBar, ImageView playButton, ImageView nextButton,
                                 TextView elapsedTime, ImageView rewindButton, ImageView forwardButton, TextView title,
                                 TextView artist, TextView album, TextView emptyText, ImageView previousButton,
                                 ImageView shuffleButton, TextView durationText, Switch repeatSwitch, ImageView volumeButton, ImageView muteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.progressBar = progressBar;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.previousButton = previousButton;
        this.shuffleButton = shuffleButton;
        this.durationText = durationText;
        this.repeatSwitch = repeatSwitch;
        this.volumeButton = volumeButton;
        this.muteButton = muteButton;
    }

    public abstract void setPlaying(@Nullable LiveData<Boolean> playing);

    public abstract void setMediaState(@Nullable PlayerActionListener mediaState);
}
