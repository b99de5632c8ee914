/*
 * An MPAndroidChart BarChart that keeps all inherited behaviour; its constructors only forward,
 * and one setter runs a size through i_2.a before setting it on the inherited l.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.content.Context;
import android.util.AttributeSet;

import b.g.b.a.l.i_2;

import com.github.mikephil.charting.charts.BarChart;

/**
 * The bar chart of the feeding and pumping graphs.
 */
public class TrackerBarChart extends BarChart {
    public TrackerBarChart(Context context) {
        super(context);
    }

    public TrackerBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackerBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoDataTextSize(float size) {
        // Nothing happens while l is null, so an early call is silently dropped.
        if (l != null) {
            l.setTextSize(i_2.a(size));
        }
    }
}
