package com.jalbebex.android.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A slider over a fixed number of positions (levels, intervals). The position the user leaves
 * it at is reported to the listener.
 */
public class TimerSlider extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface OnTimerChangeListener {
        void onTimerChanged(int position);
    }

    public OnTimerChangeListener onTimerChangeListener;

    public TimerSlider(Context context) {
        this(context, null);
    }

    public TimerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    /** The number of positions; the last one is itemSize - 1. */
    public void setItemSize(int itemSize) {
        setMax(Math.max(itemSize - 1, 0));
    }

    public void setTimer(int position) {
        setProgress(position);
    }

    public void setEnable(boolean enable) {
        setEnabled(enable);
    }

    public boolean getEnable() {
        return isEnabled();
    }

    public void setOnTimerChangeListener(OnTimerChangeListener listener) {
        onTimerChangeListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (onTimerChangeListener != null) {
            onTimerChangeListener.onTimerChanged(getProgress());
        }
    }
}
