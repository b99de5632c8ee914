// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.d;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/** Shortened name of CombinedData: bar, line and scatter data shown together. */
public class j_2 extends ChartData {
    public a mBarData;
    public k_2 mLineData;
    public p_2 mScatterData;

    /** setData(BarData) */
    public void a(a data) { mBarData = data; }

    /** setData(LineData) */
    public void a(k_2 data) { mLineData = data; }

    /** setData(ScatterData) */
    public void a(p_2 data) { mScatterData = data; }

    public a getBarData() { return mBarData; }

    public k_2 getLineData() { return mLineData; }

    public p_2 getScatterData() { return mScatterData; }

    @Override
    public List<e<? extends Entry>> getDataSets() {
        List<e<? extends Entry>> all = new ArrayList<>();
        for (ChartData d : new ChartData[]{mBarData, mLineData, mScatterData}) {
            if (d != null) all.addAll(d.getDataSets());
        }
        return all;
    }
}
