// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.d;

/** BarData under its own name. */
public class BarData extends a {
    public BarData(b.g.b.a.g.b.a... sets) {
        super(sets);
    }
}
