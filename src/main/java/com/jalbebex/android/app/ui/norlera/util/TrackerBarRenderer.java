/*
 * Adds nothing to BarChartRenderer. The constructor passes the chart, animator and viewport
 * handler straight through, so bars are drawn exactly as the base renderer draws them.
 */
package com.jalbebex.android.app.ui.norlera.util;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the stacked bars of the tracker graphs.
 */
public class TrackerBarRenderer extends BarChartRenderer {
    public TrackerBarRenderer(BarLineChartBase chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
