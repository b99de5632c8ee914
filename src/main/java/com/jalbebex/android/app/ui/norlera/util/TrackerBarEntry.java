package com.jalbebex.android.app.ui.norlera.util;

import com.github.mikephil.charting.data.BarEntry;

/**
 * A stacked bar of a tracker graph: its values, the label shown under it and the day's totals it
 * was made from.
 */
public class TrackerBarEntry extends BarEntry {
    private final String label;

    public TrackerBarEntry(float x, float[] vals, String label, Object data) {
        super(x, vals, data);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
