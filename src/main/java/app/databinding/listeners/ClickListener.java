package app.databinding.listeners;

import android.view.View;

/**
 * A listener passed to a {@link android.view.View} that forwards the {@link android.view.View.OnClickListener}
 * call to a callback together with its position.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onClick2(position, view);
    }

    public interface ClickCallback {
        void onClick2(int position, View view);
    }
}
