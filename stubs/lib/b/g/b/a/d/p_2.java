// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.d;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** Shortened name of ScatterData. */
public class p_2 extends ChartData {
    public p_2(List<? extends e<? extends Entry>> sets) {
        super(sets);
    }
}
