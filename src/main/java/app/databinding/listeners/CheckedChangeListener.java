package app.databinding.listeners;

import android.widget.CompoundButton;

/**
 * A listener passed to a {@link android.widget.CompoundButton} that forwards
 * {@link android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)}
 * to a callback together with its position.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckedChangeCallback callback;
    public final int position;

    public CheckedChangeListener(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        callback.onCheckedChange(position, view, checked);
    }

    public interface CheckedChangeCallback {
        void onCheckedChange(int position, CompoundButton view, boolean value);
    }
}
