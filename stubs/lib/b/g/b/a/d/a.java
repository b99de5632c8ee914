// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.d;

import com.github.mikephil.charting.data.ChartData;

import java.util.List;

/** Shortened name of BarData. */
public class a extends ChartData {
    public float mBarWidth = 0.85f;

    public a(b.g.b.a.g.b.a... sets) {
        for (b.g.b.a.g.b.a set : sets) {
            mDataSets.add((b_2) set);
        }
    }

    public a(List<? extends b.g.b.a.g.b.a> sets) {
        for (b.g.b.a.g.b.a set : sets) {
            mDataSets.add((b_2) set);
        }
    }

    /** setBarWidth, in x units */
    public void b(float width) { mBarWidth = width; }

    public float getBarWidth() { return mBarWidth; }
}
