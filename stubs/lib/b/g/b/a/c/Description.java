// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.c;

/** Description under its own name. */
public class Description extends c {
}
