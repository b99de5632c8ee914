// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.d;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** Shortened name of LineData. */
public class k_2 extends ChartData {
    public k_2(List<? extends b.g.b.a.g.b.f_2> sets) {
        for (b.g.b.a.g.b.f_2 set : sets) {
            mDataSets.add((LineDataSet) set);
        }
    }
}
