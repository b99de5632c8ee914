package app.util;

import android.view.View;

import o.a.a.a;

/**
 * On-click listener that passes {@code true} to its callback.
 */
public final class ConfirmClickListener implements View.OnClickListener {

    /**
     * Kept for the listener's lifetime. Every click invokes it again.
     */
    private final a callback;

    public ConfirmClickListener(a callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View viewClicked) {
        // The clicked view is ignored.
        callback.a(true);
    }

}
