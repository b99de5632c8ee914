/*
 * Implements rating-bar change and popup-dismiss callbacks, with empty bodies, and declares the
 * StreamEventMode values for three rating modes and an info mode.
 */
package com.jalbebex.android.app.ui.rating;

import android.widget.PopupWindow;
import android.widget.RatingBar;

public class StreamAppRatingManager implements RatingBar.OnRatingBarChangeListener, PopupWindow.OnDismissListener {

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    }

    @Override
    public void onDismiss() {
    }

    public enum StreamEventMode {
        RATE_MODE,
        POSITIVE_RATE_MODE,
        NEGETIVE_RATE_MODE,
        INFO_MODE
    }
}
