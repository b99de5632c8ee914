// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import b.g.b.a.d.e;
import b.g.b.a.d.j_2;

/** Draws bars, lines and scatter points in the chart's draw order. */
public class CombinedChartRenderer extends DataRenderer {
    public final CombinedChart mChart;
    public final BarChartRenderer mBarRenderer;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mBarRenderer = new BarChartRenderer(chart, animator, viewPortHandler);
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawData(Canvas c) {
        if (!(mChart.getData() instanceof j_2)) return;
        j_2 data = (j_2) mChart.getData();
        for (CombinedChart.DrawOrder order : mChart.getDrawOrderOnce()) {
            if (order == CombinedChart.DrawOrder.BAR) {
                mBarRenderer.drawData(c);
            } else if (order == CombinedChart.DrawOrder.LINE) {
                drawPoints(c, data.getLineData(), true);
            } else if (order == CombinedChart.DrawOrder.SCATTER) {
                drawPoints(c, data.getScatterData(), false);
            }
        }
    }

    private void drawPoints(Canvas c, ChartData data, boolean line) {
        if (data == null) return;
        float phase = mAnimator.getPhaseY();
        for (e<? extends Entry> set : data.getDataSets()) {
            Transformer trans = mChart.a(set.mAxisDependency);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry en = set.getEntryForIndex(i);
                float x = trans.pixelX(en.getX());
                float y = trans.pixelY(en.getY() * phase);
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            // Lines are plain straight paths with solid dots: the circle hole and fill flags of
            // the set are ignored here, while the library draws a hole in each circle and fills
            // the area under the line when asked.
            if (line && set instanceof LineDataSet) {
                LineDataSet ls = (LineDataSet) set;
                mLinePaint.setColor(ls.getColor());
                mLinePaint.setStrokeWidth(ls.mLineWidth);
                mLinePaint.setPathEffect(ls.mDashPathEffect);
                c.drawPath(path, mLinePaint);
                if (ls.mDrawCircles) {
                    mRenderPaint.setColor(ls.mCircleColor);
                    for (int i = 0; i < set.getEntryCount(); i++) {
                        Entry en = set.getEntryForIndex(i);
                        c.drawCircle(trans.pixelX(en.getX()), trans.pixelY(en.getY() * phase), ls.mCircleRadius, mRenderPaint);
                    }
                }
            } else {
                // Scatter points are always squares 8 dp wide, whatever shape or size the set asks
                // for, unlike the library, which draws the set's own shape and size.
                float half = Utils.convertDpToPixel(4f);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry en = set.getEntryForIndex(i);
                    mRenderPaint.setColor(set.c(i));
                    float x = trans.pixelX(en.getX());
                    float y = trans.pixelY(en.getY() * phase);
                    c.drawRect(x - half, y - half, x + half, y + half, mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        mBarRenderer.drawValues(c);
        if (!(mChart.getData() instanceof j_2)) return;
        j_2 data = (j_2) mChart.getData();
        float gap = Utils.convertDpToPixel(5f);
        // The set index given to the formatter counts on across the whole chart: bar sets first,
        // then line sets, then scatter sets. The library passes the index within each kind of
        // data, so the first line set here gets 2 after two bar sets, not 0.
        int index = data.getBarData() == null ? 0 : data.getBarData().getDataSetCount();
        for (ChartData d : new ChartData[]{data.getLineData(), data.getScatterData()}) {
            if (d == null) continue;
            for (e<? extends Entry> set : d.getDataSets()) {
                if (set.isDrawValuesEnabled()) {
                    Transformer trans = mChart.a(set.mAxisDependency);
                    mValuePaint.setColor(set.mValueTextColor);
                    mValuePaint.setTextSize(set.mValueTextSize);
                    for (int i = 0; i < set.getEntryCount(); i++) {
                        Entry en = set.getEntryForIndex(i);
                        String text = set.getValueFormatter().a(en.getY(), en, index, handler());
                        c.drawText(text, trans.pixelX(en.getX()), trans.pixelY(en.getY()) - gap, mValuePaint);
                    }
                }
                index++;
            }
        }
    }
}
