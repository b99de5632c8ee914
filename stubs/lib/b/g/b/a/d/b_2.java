// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.d;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** Shortened name of BarDataSet. */
public class b_2 extends e<BarEntry> implements b.g.b.a.g.b.a {
    public String[] mStackLabels = new String[]{};

    public b_2(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setStackLabels(String[] labels) { mStackLabels = labels; }

    /** setStackLabels */
    public void a(String[] labels) { mStackLabels = labels; }

    public String[] getStackLabels() { return mStackLabels; }

    public boolean isStacked() {
        for (BarEntry entry : mValues) {
            if (entry.isStacked()) return true;
        }
        return false;
    }
}
