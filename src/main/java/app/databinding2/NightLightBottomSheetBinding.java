/*
 * Gives night light names to the views and variables of the media controls binding it extends. No
 * new views come in: the constructor passes every argument on to MediaControlsBinding2, then
 * stores eight of the image buttons again as colorButton1 to colorButton8 and the progress bar as
 * intensitySeekBar. The two setters forward to the parent's setPlaying and setMediaState.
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
import androidx.lifecycle.LiveData;

import app.live.stream.session.PlayerActionListener;

/**
 * Base of the night light bottom sheet bindings (portrait and landscape). The camera screen knows
 * the sheet's eight image buttons as color buttons, the seek bar as the intensity, and the two
 * variables as the on state and the listener.
 */
public abstract class NightLightBottomSheetBinding extends MediaControlsBinding2 {
    @NonNull
    public final ImageView colorButton1;
    @NonNull
    public final ImageView colorButton2;
    @NonNull
    public final ImageView colorButton3;
    @NonNull
    public final ImageView colorButton4;
    @NonNull
    public final ImageView colorButton5;
    @NonNull
    public final ImageView colorButton6;
    @NonNull
    public final ImageView colorButton7;
    @NonNull
    public final ImageView colorButton8;
    @NonNull
    public final SeekBar intensitySeekBar;

    public NightLightBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        View backgroundView, Guideline controlGuideline, SeekBar progressBar, ImageView playButton, ImageView nextButton,
                                        TextView elapsedTime, ImageView rewindButton, ImageView forwardButton, TextView title,
                                        TextView artist, TextView album, TextView emptyText, ImageView previousButton,
                                        ImageView shuffleButton, TextView durationText, Switch repeatSwitch, ImageView volumeButton, ImageView muteButton) {
        super(_bindingComponent, _root, _localFieldCount, backgroundView, controlGuideline, progressBar, playButton, nextButton,
                elapsedTime, rewindButton, forwardButton, title, artist, album, emptyText, previousButton,
                shuffleButton, durationText, repeatSwitch, volumeButton, muteButton);
        // The color order follows the parameter order and skips the text views and the switch:
        // play, next, rewind, forward, previous, shuffle, volume and mute become colors 1 to 8, so
        // changing the order of arguments in a subclass changes which view is which color.
        this.colorButton1 = playButton;
        this.colorButton2 = nextButton;
        this.colorButton3 = rewindButton;
        this.colorButton4 = forwardButton;
        this.colorButton5 = previousButton;
        this.colorButton6 = shuffleButton;
        this.colorButton7 = volumeButton;
        this.colorButton8 = muteButton;
        // The seek bar passed as progressBar is also the intensity control, so any parent code
        // that acts on progressBar acts on the same widget.
        this.intensitySeekBar = progressBar;
    }

    public void setIsNightLightOn(@Nullable LiveData<Boolean> nightLightOn) {
        // The on state is kept in the parent's playing variable; this class has no field of its
        // own for it.
        setPlaying(nightLightOn);
    }

    public void setListener(@Nullable PlayerActionListener listener) {
        // The listener is stored through the parent's media state setter, so it shares that
        // variable.
        setMediaState(listener);
    }
}
