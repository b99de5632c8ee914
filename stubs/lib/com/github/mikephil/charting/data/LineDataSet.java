// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

import b.g.b.a.d.e;

/** Points joined by a line. */
public class LineDataSet extends e<Entry> implements b.g.b.a.g.b.f_2 {
    public int mCircleColor = 0xff8ceaff;
    public float mCircleRadius = Utils.convertDpToPixel(4f);
    public float mLineWidth = Utils.convertDpToPixel(2.5f);
    public DashPathEffect mDashPathEffect;
    public boolean mDrawCircles = true;
    public boolean mDrawCircleHole = true;
    public boolean mDrawFilled;
    public boolean mDrawHighlightIndicators = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    /** setCircleColor */
    public void h(int color) { mCircleColor = color; }

    /** setCircleRadius, in dp */
    public void d(float radius) { mCircleRadius = Utils.convertDpToPixel(radius); }

    /** setLineWidth, in dp */
    public void c(float width) { mLineWidth = Utils.convertDpToPixel(width); }

    /** enableDashedLine */
    public void a(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** setDrawCircleHole */
    public void h(boolean enabled) { mDrawCircleHole = enabled; }

    /** setDrawFilled */
    public void g(boolean enabled) { mDrawFilled = enabled; }

    /** setDrawCircles */
    public void i(boolean enabled) { mDrawCircles = enabled; }

    /** setDrawHighlightIndicators */
    public void d(boolean enabled) { mDrawHighlightIndicators = enabled; }
}
