/*
 * Formats each bar's value label as a whole number of ounces or millilitres. It takes the amount
 * from the day's PumpingTotals rather than the bar height, which is the session count.
 */
package app.pumping;

import b.g.b.a.e.d_2;
import b.g.b.a.l.j_2;

import com.github.mikephil.charting.data.Entry;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarEntry;
import com.hubbleconnected.hubbleready.R;

public class PumpingValueFormatter extends d_2 {

    public final PumpingGraphFragment fragment;

    public PumpingValueFormatter(PumpingGraphFragment f) {
        this.fragment = f;
    }

    @Override
    public String a(float value, Entry e, int dataSetIndex, j_2 viewPortHandler) {
        // Returns an empty label once the fragment is detached, because onDetach clears context
        // and reading resources needs an attached fragment.
        if (fragment.context == null) {
            return "";
        }
        float val = value;
        // refreshChart gives empty days a null object, so they keep the plotted zero. Otherwise
        // the day's total replaces the value, and the int cast truncates it, so 7.75 shows as 7.
        if (e instanceof TrackerBarEntry) {
            Object pt = ((TrackerBarEntry) e).k();
            if (pt != null) {
                PumpingTotals pumpingTotals = (PumpingTotals) pt;
                val = (float) pumpingTotals.getTotal();
            }
        }

        if (fragment.imperialUnits) {
            return String.format(fragment.getResources().getString(R.string.quantity_oz), (int) val);
        } else {
            return String.format(fragment.getResources().getString(R.string.quantity_ml), (int) val);
        }
    }
}
