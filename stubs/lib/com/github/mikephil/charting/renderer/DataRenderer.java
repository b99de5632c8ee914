// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.utils.ViewPortHandler;

import b.g.b.a.l.j_2;

/** Draws a chart's data and the values over it. */
public abstract class DataRenderer {
    public final ChartAnimator mAnimator;
    public final ViewPortHandler mViewPortHandler;
    public final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    protected j_2 handler() {
        return mViewPortHandler instanceof j_2 ? (j_2) mViewPortHandler : null;
    }

    public abstract void drawData(Canvas c);

    public abstract void drawValues(Canvas c);
}
