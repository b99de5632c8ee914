// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;

import b.g.b.a.f.d_2;
import b.g.b.a.i.b_2;
import b.g.b.a.i.c;
import b.g.b.a.l.j_2;

/** A view that keeps chart data and its settings; subclasses draw it. */
public abstract class Chart extends View {
    public ChartData mData;
    /** Paint of the text shown while there is no data. */
    protected Paint l = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String mNoDataText = "No chart data available.";
    public b.g.b.a.c.c mDescription = new b.g.b.a.c.c();
    public final Legend mLegend = new Legend();
    public final XAxis mXAxis = new XAxis();
    public final j_2 mViewPortHandler = new j_2();
    public final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidate());
    public DataRenderer mRenderer;
    public boolean mTouchEnabled = true;
    private c mSelectionListener;
    private OnChartValueSelectedListener mValueSelectedListener;
    private b_2 mGestureListener;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        l.setColor(Color.rgb(247, 189, 51));
        l.setTextAlign(Paint.Align.CENTER);
        l.setTextSize(Utils.convertDpToPixel(12f));
    }

    public void setData(ChartData data) {
        mData = data;
        // The library's setData does not redraw by itself, so callers follow it with invalidate().
        // This stub redraws at once, even when data is null.
        invalidate();
    }

    public ChartData getData() { return mData; }

    /** clear: drops the data */
    public void e() {
        mData = null;
        invalidate();
    }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void setNoDataTextColor(int color) { l.setColor(color); }

    public void setNoDataTextTypeface(Typeface tf) { l.setTypeface(tf); }

    public void setDescription(b.g.b.a.c.c description) { mDescription = description; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public j_2 getViewPortHandler() { return mViewPortHandler; }

    public ChartAnimator getAnimator() { return mAnimator; }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) mRenderer = renderer;
    }

    public DataRenderer getRenderer() { return mRenderer; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setOnChartValueSelectedListener(c listener) { mSelectionListener = listener; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mValueSelectedListener = listener;
    }

    public void setOnChartGestureListener(b_2 listener) { mGestureListener = listener; }

    public b_2 getOnChartGestureListener() { return mGestureListener; }

    /** animateY */
    public void a(int durationMillis, TimeInterpolator easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    /** Tells the listeners that an entry was picked, or nothing when e is null. */
    protected void notifySelection(Entry e, d_2 h) {
        if (e == null) {
            if (mSelectionListener != null) mSelectionListener.g();
            if (mValueSelectedListener != null) mValueSelectedListener.onNothingSelected();
        } else {
            if (mSelectionListener != null) mSelectionListener.a(e, h);
            if (mValueSelectedListener != null) mValueSelectedListener.onValueSelected(e, h);
        }
    }
}
