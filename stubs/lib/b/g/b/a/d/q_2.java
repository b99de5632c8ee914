// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.d;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** Shortened name of ScatterDataSet: points drawn as squares. */
public class q_2 extends e<Entry> {
    public q_2(List<Entry> values, String label) {
        super(values, label);
    }
}
