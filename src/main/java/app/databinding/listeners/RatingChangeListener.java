package app.databinding.listeners;

import android.widget.RatingBar;

/**
 * A listener passed to a {@link android.widget.RatingBar} that forwards
 * {@link android.widget.RatingBar.OnRatingBarChangeListener#onRatingChanged(RatingBar, float, boolean)}
 * to a callback together with its position.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingChangeCallback callback;
    public final int position;

    public RatingChangeListener(RatingChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        callback.onRatingChange(position, ratingBar, rating, fromUser);
    }

    public interface RatingChangeCallback {
        void onRatingChange(int position, RatingBar ratingBar, float rating, boolean fromUser);
    }
}
