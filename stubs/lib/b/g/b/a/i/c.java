// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.i;

import com.github.mikephil.charting.data.Entry;

import b.g.b.a.f.d_2;

/** Shortened name of OnChartValueSelectedListener. */
public interface c {
    /** onValueSelected */
    void a(Entry e, d_2 h);

    /** onNothingSelected */
    void g();
}
