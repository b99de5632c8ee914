/*
 * Formats bar values on the feeding graph as whole-number quantities, using the ounce or
 * millilitre format string depending on the fragment's standardUnits flag. For bars that carry
 * daily stats, the value shown is chosen by data set index. Zero and negative values produce an
 * empty label.
 */
package app.feeding;

import b.g.b.a.e.d_2;
import b.g.b.a.l.j_2;

import com.github.mikephil.charting.data.Entry;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarEntry;
import com.hubbleconnected.hubbleready.R;

/**
 * Class for formatting volume value to graph
 */

public class VolumeValueFormatter extends d_2 {

    public final FeedingGraphFragment chart;

    public VolumeValueFormatter(FeedingGraphFragment fragment) {
        chart = fragment;
    }

    @Override
    public String a(float value, Entry entry, int dataSetIndex, j_2 viewPortHandler) {
        // Returns an empty label while the fragment has no context.
        if (chart.context != null) {
            if (entry instanceof TrackerBarEntry) {
                // The result of k() is cast to FeedingDayStats; a null result leaves the chart
                // value unchanged.
                FeedingDayStats data = (FeedingDayStats) ((TrackerBarEntry) entry).k();
                if (data != null) {
                    // Data set 2 keeps the chart value as it is
                    switch (dataSetIndex) {
                        // Index 0 shows the breast quantity, 1 the bottle milk quantity, and 3 the
                        // formula quantity.
                        case 0:
                            value = data.getBreastQuantity();
                            break;
                        case 1:
                            value = data.getBottleMilkQuantity();
                            break;
                        case 3:
                            value = data.getFormulaQuantity();
                            break;
                        default:
                            break;
                    }
                }
            }
            // The value is truncated before formatting, so 4.8 is shown as 4; values of 0 or less
            // give an empty label.
            if (value > 0) {
                if (chart.standardUnits) {
                    return String.format(chart.getResources().getString(R.string.quantity_oz), (int) value);
                } else {
                    return String.format(chart.getResources().getString(R.string.quantity_ml), (int) value);
                }
            }
        }
        return "";
    }
}
