// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.renderer.CombinedChartRenderer;

import java.util.ArrayList;
import java.util.List;

/** Bars, lines and scatter points in one chart. */
public class CombinedChart extends BarLineChartBase {

    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    public DrawOrder[] mDrawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE,
            DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new CombinedChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) mDrawOrder = order;
    }

    /** The draw order with each kind once, first place kept. */
    public List<DrawOrder> getDrawOrderOnce() {
        List<DrawOrder> out = new ArrayList<>();
        for (DrawOrder o : mDrawOrder) {
            if (!out.contains(o)) out.add(o);
        }
        return out;
    }
}
