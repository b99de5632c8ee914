/*
 * Turns a chart axis value into the date label at that index in the graph fragment's dateLabels
 * list, and returns the empty string resource when the index lies past the end of the list.
 */
package app.feeding;

import b.g.b.a.e.d_2;

import com.hubbleconnected.hubbleready.R;

/**
 * Class to format chart labels from the date label list
 */

public class LabelAxisFormatter extends d_2 {

    public final FeedingGraphFragment chart;

    public LabelAxisFormatter(FeedingGraphFragment fragment) {
        chart = fragment;
    }

    @Override
    public String c(float value) {
        if (value < chart.dateLabels.size()) {
            // The float is truncated to an index, so 2.7 selects label 2.
            return chart.dateLabels.get((int) value);
        }
        return chart.getString(R.string.empty);
    }
}
