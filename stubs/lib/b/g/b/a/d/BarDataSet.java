// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.d;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** BarDataSet under its own name. */
public class BarDataSet extends b_2 {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
