// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.l;

import com.github.mikephil.charting.utils.ViewPortHandler;

/** Shortened name of ViewPortHandler. */
public class j_2 extends ViewPortHandler {
}
