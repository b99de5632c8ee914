// Replaces FancyShowcaseView (me.toptas.fancyshowcase, not served): a dimmed overlay that shows a hint layout over the focused view and closes on touch; a queue shows them in turn.
package o.a.a.j;

import android.view.View;

/** Shortened name of OnViewInflateListener. */
public interface e {
    /** onViewInflated */
    void a(View view);
}
