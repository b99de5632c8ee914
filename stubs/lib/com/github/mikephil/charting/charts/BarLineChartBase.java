// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.AxisRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import b.g.b.a.d.a;
import b.g.b.a.d.b_2;
import b.g.b.a.d.e;
import b.g.b.a.d.j_2;
import b.g.b.a.f.d_2;

/** A chart with an x axis and left and right y axes. */
public abstract class BarLineChartBase extends Chart {
    public YAxis mAxisLeft;
    public YAxis mAxisRight;
    public Transformer mLeftAxisTransformer;
    public Transformer mRightAxisTransformer;
    public XAxisRenderer mXAxisRenderer;
    public AxisRenderer mAxisRendererLeft;
    public AxisRenderer mAxisRendererRight;
    public ChartTouchListener mChartTouchListener;
    public boolean mDrawGridBackground;
    public Paint mGridBackgroundPaint;
    public boolean mDrawBorders;
    public Paint mBorderPaint;
    public boolean mScaleXEnabled;
    public boolean mScaleYEnabled;
    public boolean mDrawBarShadow;
    public boolean mDrawValueAboveBar;
    public boolean mFitBars;
    public float[] mCustomOffsets;
    public float mVisibleXRangeMinimum;
    public float mVisibleXRangeMaximum;
    public float mViewX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new AxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new AxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mChartTouchListener = new ChartTouchListener(this);
        mScaleXEnabled = true;
        mScaleYEnabled = true;
        mDrawValueAboveBar = true;
        mViewX = Float.NaN;
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        // The stroke width stays at the Paint default of a hairline, whereas the library gives the
        // border a 1 dp stroke.
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    /** getTransformer */
    public Transformer a(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }

    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }

    public void setBorderColor(int color) { mBorderPaint.setColor(color); }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    public boolean isDrawValueAboveBar() { return mDrawValueAboveBar; }

    public void setFitBars(boolean enabled) { mFitBars = enabled; }

    /** setViewPortOffsets, in pixels */
    public void a(float left, float top, float right, float bottom) {
        mCustomOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void setVisibleXRangeMinimum(float range) { mVisibleXRangeMinimum = range; }

    public void setVisibleXRangeMaximum(float range) { mVisibleXRangeMaximum = range; }

    /** moveViewToX: the left edge of the shown range */
    public void a(float xValue) {
        mViewX = xValue;
        invalidate();
    }

    /** The bar data, alone or inside combined data. */
    public a getBarData() {
        if (mData instanceof a) return (a) mData;
        if (mData instanceof j_2) return ((j_2) mData).getBarData();
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        return mChartTouchListener.onTouch(event);
    }

    /** Picks the entry nearest to the touched x and tells the listeners. */
    public void selectValueAt(float px) {
        if (mData == null || !mData.mHighlightEnabled) return;
        float x = mLeftAxisTransformer.valueX(px);
        List<e<? extends Entry>> sets = mData.getDataSets();
        Entry best = null;
        int bestSet = -1;
        for (int s = 0; s < sets.size(); s++) {
            e<? extends Entry> set = sets.get(s);
            if (!set.mHighlightEnabled) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry en = set.getEntryForIndex(i);
                // Only the x distance in data units decides here, and the earlier entry wins a
                // tie, whereas the library's default highlighter also weighs the y distance in
                // pixels.
                if (best == null || Math.abs(en.getX() - x) < Math.abs(best.getX() - x)) {
                    best = en;
                    bestSet = s;
                }
            }
        }
        notifySelection(best, best == null ? null : new d_2(best.getX(), best.getY(), bestSet));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ChartData data = mData;
        if (data == null || data.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, l);
            }
            return;
        }
        float xMin = data.getXMin();
        float xMax = data.getXMax();
        a bars = getBarData();
        if (bars != null) {
            // Bars always widen the x range by half a bar width on each side, whether or not
            // setFitBars was called, while the library does this only when fit bars is on.
            // Example: bars at x 0 to 4 with width 0.8 span -0.4 to 4.4.
            xMin -= bars.getBarWidth() / 2f;
            xMax += bars.getBarWidth() / 2f;
        }
        if (mXAxis.mCustomAxisMin) xMin = mXAxis.mAxisMinimum;
        if (mXAxis.mCustomAxisMax) xMax = mXAxis.mAxisMaximum;
        if (xMax <= xMin) xMax = xMin + 1f;
        float from = xMin;
        float to = xMax;
        if (mVisibleXRangeMaximum > 0 && xMax - xMin > mVisibleXRangeMaximum) {
            float start = Float.isNaN(mViewX) ? xMin : mViewX;
            from = Math.max(xMin, Math.min(start, xMax - mVisibleXRangeMaximum));
            to = from + mVisibleXRangeMaximum;
        }
        float[] left = yRange(mAxisLeft, data);
        float[] right = yRange(mAxisRight, data);
        mXAxisRenderer.computeAxis(from, to);
        mAxisRendererLeft.computeAxis(left[0], left[1]);
        mAxisRendererRight.computeAxis(right[0], right[1]);

        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float[] o = mCustomOffsets != null ? mCustomOffsets : autoOffsets();
        mViewPortHandler.restrainViewPort(o[0], o[1], o[2], o[3]);
        mLeftAxisTransformer.prepareMatrixValuePx(from, to - from, left[1] - left[0], left[0]);
        mRightAxisTransformer.prepareMatrixValuePx(from, to - from, right[1] - right[0], right[0]);

        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        mXAxisRenderer.renderGridLines(canvas);
        // Y grid lines are always drawn before the data here, so setDrawGridLinesBehindData(false)
        // has no effect on them; the library then draws them over the data.
        drawYGrid(canvas, mAxisLeft, mAxisRendererLeft);
        drawYGrid(canvas, mAxisRight, mAxisRendererRight);
        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        if (mRenderer != null) mRenderer.drawData(canvas);
        canvas.restore();
        mXAxisRenderer.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        drawYLabels(canvas, mAxisLeft, mAxisRendererLeft, true);
        drawYLabels(canvas, mAxisRight, mAxisRendererRight, false);
        if (mRenderer != null) mRenderer.drawValues(canvas);
        if (mDrawBorders) canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private float[] yRange(YAxis axis, ChartData data) {
        // Both axes take the y range of all data sets, not only the sets bound to that axis as in
        // the library. The automatic minimum is never above zero, and only the top is padded by a
        // tenth, while the library pads both ends by its space percentages without pulling in
        // zero. Example: y from 20 to 50 gives 0 to 55 here.
        float min = axis.mCustomAxisMin ? axis.mAxisMinimum : Math.min(0f, data.getYMin());
        float max = axis.mCustomAxisMax ? axis.mAxisMaximum : data.getYMax() + Math.abs(data.getYMax() - min) * 0.1f;
        if (max <= min) max = min + 1f;
        return new float[]{min, max};
    }

    private float[] autoOffsets() {
        // The library keeps at least 15 dp on each side, but this stub starts from 10 dp and adds
        // the label sizes.
        float pad = Utils.convertDpToPixel(10f);
        float left = pad;
        float right = pad;
        float top = pad;
        float bottom = pad;
        if (mAxisLeft.isEnabled() && mAxisLeft.mDrawLabels) left += labelWidth(mAxisLeft, mAxisRendererLeft);
        if (mAxisRight.isEnabled() && mAxisRight.mDrawLabels) right += labelWidth(mAxisRight, mAxisRendererRight);
        if (mXAxis.isEnabled() && mXAxis.mDrawLabels) {
            float h = mXAxis.getTextSize() + Utils.convertDpToPixel(4f);
            if (mXAxis.mLabelRotationAngle != 0f) {
                float w = 0f;
                Paint p = new Paint();
                p.setTextSize(mXAxis.getTextSize());
                for (int i = 0; i < mXAxis.mEntryCount; i++) w = Math.max(w, p.measureText(mXAxis.getFormattedLabel(i)));
                h += w * Math.abs((float) Math.sin(Math.toRadians(mXAxis.mLabelRotationAngle)));
            }
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) top += h; else bottom += h;
        }
        if (mLegend.isEnabled() && !legendEntries().isEmpty()) bottom += mLegend.getTextSize() + pad;
        return new float[]{left, top, right, bottom};
    }

    private float labelWidth(YAxis axis, AxisRenderer renderer) {
        Paint p = new Paint();
        p.setTextSize(axis.getTextSize());
        float w = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) w = Math.max(w, p.measureText(axis.getFormattedLabel(i)));
        return w + Utils.convertDpToPixel(5f);
    }

    private void drawYGrid(Canvas c, YAxis axis, AxisRenderer r) {
        if (!axis.isEnabled() || !axis.mDrawGridLines) return;
        Paint p = r.mGridPaint;
        p.setColor(axis.mGridColor);
        p.setPathEffect(axis.mGridDashPathEffect);
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = r.getTransformer().pixelY(axis.mEntries[i]);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, p);
        }
    }

    private void drawYLabels(Canvas c, YAxis axis, AxisRenderer r, boolean leftSide) {
        if (!axis.isEnabled()) return;
        Paint line = r.mAxisLinePaint;
        line.setColor(axis.mAxisLineColor);
        float x = leftSide ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        if (axis.mDrawAxisLine) c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), line);
        if (!axis.mDrawLabels) return;
        Paint p = r.mAxisLabelPaint;
        p.setTextSize(axis.getTextSize());
        p.setColor(axis.getTextColor());
        // The axis typeface is not set on the label paint, nor on the legend and description
        // paints below, unlike the library, which applies each component's typeface.
        p.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = Utils.convertDpToPixel(5f);
        for (int i = 0; i < axis.mEntryCount; i++) {
            float y = r.getTransformer().pixelY(axis.mEntries[i]) + axis.getTextSize() / 3f;
            c.drawText(axis.getFormattedLabel(i), leftSide ? x - gap : x + gap, y, p);
        }
    }

    /** Colour and label pairs: one per stack label of a stacked bar set, else one per named set. */
    private List<Object[]> legendEntries() {
        List<Object[]> out = new ArrayList<>();
        if (mData == null) return out;
        for (e<? extends Entry> set : mData.getDataSets()) {
            if (set instanceof b_2 && ((b_2) set).isStacked() && ((b_2) set).mStackLabels.length > 0) {
                String[] labels = ((b_2) set).mStackLabels;
                for (int i = 0; i < labels.length; i++) out.add(new Object[]{set.c(i), labels[i]});
            } else if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                out.add(new Object[]{set.getColor(), set.getLabel()});
            }
        }
        return out;
    }

    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled() || mLegend.mForm == Legend.LegendForm.NONE) return;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(mLegend.getTextSize());
        p.setColor(mLegend.getTextColor());
        float form = Utils.convertDpToPixel(8f);
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - Utils.convertDpToPixel(5f);
        for (Object[] item : legendEntries()) {
            Paint f = new Paint(Paint.ANTI_ALIAS_FLAG);
            f.setColor((Integer) item[0]);
            if (mLegend.mForm == Legend.LegendForm.CIRCLE) {
                c.drawCircle(x + form / 2f, y - form / 2f, form / 2f, f);
            } else {
                c.drawRect(x, y - form, x + form, y, f);
            }
            x += form + Utils.convertDpToPixel(3f);
            c.drawText((String) item[1], x, y, p);
            x += p.measureText((String) item[1]) + mLegend.mXEntrySpace;
        }
    }

    private void drawDescription(Canvas c) {
        if (mDescription == null || !mDescription.isEnabled()) return;
        String text = mDescription.getText();
        if (text == null || text.isEmpty()) return;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(mDescription.getTextSize());
        p.setColor(mDescription.getTextColor());
        p.setTextAlign(Paint.Align.RIGHT);
        c.drawText(text, getWidth() - Utils.convertDpToPixel(5f), getHeight() - Utils.convertDpToPixel(5f), p);
    }
}
