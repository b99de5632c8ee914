package app.databinding.listeners;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

/**
 * A listener passed for a {@link android.widget.SeekBar} that forwards the stop-tracking-touch
 * call to a callback together with its position.
 */
public final class SeekStopListener implements SeekBarBindingAdapter.OnStopTrackingTouch {
    public final SeekStopCallback callback;
    public final int position;

    public SeekStopListener(SeekStopCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        callback.onSeekStop(position, seekBar);
    }


    public interface SeekStopCallback {
        void onSeekStop(int position, SeekBar seekBar);
    }
}
