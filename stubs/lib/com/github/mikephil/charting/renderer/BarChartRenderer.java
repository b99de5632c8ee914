// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import b.g.b.a.d.a;
import b.g.b.a.d.b_2;

/** Draws bars (stacked bars segment by segment) and their values. */
public class BarChartRenderer extends DataRenderer {
    public final BarLineChartBase mChart;

    public BarChartRenderer(BarLineChartBase chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        a data = mChart.getBarData();
        if (data == null) return;
        float half = data.getBarWidth() / 2f;
        float phase = mAnimator.getPhaseY();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            b_2 set = (b_2) data.getDataSetByIndex(s);
            Transformer trans = mChart.a(set.mAxisDependency);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = trans.pixelX(e.getX() - half);
                float right = trans.pixelX(e.getX() + half);
                float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                // Every segment starts on top of the one before, so a negative value steps down
                // from the running total, unlike the library, which stacks negative values
                // downward from zero on their own.
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    mRenderPaint.setColor(set.c(e.isStacked() ? k : i));
                    float top = base + vals[k];
                    c.drawRect(left, trans.pixelY(top * phase), right, trans.pixelY(base * phase), mRenderPaint);
                    base = top;
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        a data = mChart.getBarData();
        if (data == null) return;
        float gap = Utils.convertDpToPixel(4.5f);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            b_2 set = (b_2) data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) continue;
            Transformer trans = mChart.a(set.mAxisDependency);
            mValuePaint.setColor(set.mValueTextColor);
            mValuePaint.setTextSize(set.mValueTextSize);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                String text = set.getValueFormatter().a(e.getY(), e, s, handler());
                if (text == null || text.isEmpty()) continue;
                float y = trans.pixelY(e.getY() * mAnimator.getPhaseY());
                // Uses the same offset for negative bars, unlike the library, which flips the
                // value's side for values below zero, and only the stack's total is shown, where
                // the library labels each stacked segment.
                y = mChart.isDrawValueAboveBar() ? y - gap : y + gap + set.mValueTextSize;
                c.drawText(text, trans.pixelX(e.getX()), y, mValuePaint);
            }
        }
    }
}
