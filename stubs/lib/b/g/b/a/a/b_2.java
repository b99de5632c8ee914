// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.a;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

/** Shortened name of Easing. */
public class b_2 {
    /** Linear */
    public static final TimeInterpolator a = new LinearInterpolator();
}
