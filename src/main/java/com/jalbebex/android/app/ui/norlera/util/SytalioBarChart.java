/*
 * An MPAndroidChart BarChart whose constructors only forward to it, plus a setter that passes a
 * size through i_2.a and sets it on the inherited field l.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.content.Context;
import android.util.AttributeSet;

import b.g.b.a.l.i_2;

import com.github.mikephil.charting.charts.BarChart;

/**
 * The bar chart of the diaper graph.
 */
public class SytalioBarChart extends BarChart {
    public SytalioBarChart(Context context) {
        super(context);
    }

    public SytalioBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SytalioBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoDataTextSize(float size) {
        // Skipped while l is null, so a call made before l exists is dropped instead of failing.
        if (l != null) {
            l.setTextSize(i_2.a(size));
        }
    }
}
