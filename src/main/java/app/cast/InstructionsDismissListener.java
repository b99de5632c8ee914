/*
 * Clears the fragment's introOverlay reference when the overlay is dismissed, so the state
 * callback does not remove an overlay that is gone.
 */
package app.cast;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class InstructionsDismissListener implements IntroductoryOverlay.OnOverlayDismissedListener {

    public final DailySummaryCastFragment fragment;

    public InstructionsDismissListener(DailySummaryCastFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOverlayDismissed() {
        this.fragment.introOverlay = null;
    }
}
