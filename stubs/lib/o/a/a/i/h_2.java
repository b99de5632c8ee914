// Replaces FancyShowcaseView (me.toptas.fancyshowcase, not served): a dimmed overlay that shows a hint layout over the focused view and closes on touch; a queue shows them in turn.
package o.a.a.i;

import android.graphics.Rect;
import android.view.View;

/** Shortened name of the focused-view holder: the view the hint points at. */
public class h_2 {
    public final View view;

    public h_2(View view) {
        this.view = view;
    }

    /** The view's bounds on screen, or null while it is not laid out. */
    public Rect bounds() {
        if (view == null || view.getWidth() == 0) {
            return null;
        }
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }
}
