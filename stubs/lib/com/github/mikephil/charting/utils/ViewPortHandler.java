// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Holds the area the data is drawn in. */
public class ViewPortHandler {
    public final RectF mContentRect = new RectF();
    public float mChartWidth;
    public float mChartHeight;
    public float mMaxScale = Float.MAX_VALUE;
    public float mMinScale = 1f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, mChartWidth - right, mChartHeight - bottom);
    }

    public RectF getContentRect() { return mContentRect; }
    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentTop() { return mContentRect.top; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }

    /** Largest zoom allowed (the chart does not zoom). */
    public void j(float max) { mMaxScale = max; }

    /** Smallest zoom allowed. */
    public void l(float min) { mMinScale = min; }
}
