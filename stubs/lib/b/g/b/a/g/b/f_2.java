// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.g.b;

/** Shortened name of ILineDataSet. */
public interface f_2 {
}
