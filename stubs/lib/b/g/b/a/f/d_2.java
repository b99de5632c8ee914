// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.f;

import com.github.mikephil.charting.highlight.Highlight;

/** Shortened name of Highlight. */
public class d_2 extends Highlight {
    public d_2(float x, float y, int dataSetIndex) {
        super(x, y, dataSetIndex);
    }
}
