// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.l;

import com.github.mikephil.charting.utils.Utils;

/** Shortened name of Utils. */
public class i_2 extends Utils {

    /** dp to pixels. */
    public static float a(float dp) {
        return convertDpToPixel(dp);
    }
}
