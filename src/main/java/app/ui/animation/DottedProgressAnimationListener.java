/*
 * Moves a HorizontalDottedProgress view to its next dot each time its animation repeats, wrapping
 * back to the first dot after the last; the start and end callbacks do nothing.
 */
package app.ui.animation;

import android.view.animation.Animation;

import com.jalbebex.android.app.ui.customview.HorizontalDottedProgress;

public class DottedProgressAnimationListener implements Animation.AnimationListener {
    public final HorizontalDottedProgress progress;

    public DottedProgressAnimationListener(HorizontalDottedProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        progress.currentDotIndex++;
        // The index wraps only on exact equality, so with dotCount 3 an index of 2 becomes 3 and
        // resets to 0.
        if (progress.currentDotIndex == progress.dotCount) {
            progress.currentDotIndex = 0;
        }
    }
}
