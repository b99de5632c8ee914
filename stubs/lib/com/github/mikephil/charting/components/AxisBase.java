// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import b.g.b.a.e.d_2;

/**
 * Holds one axis's settings in public fields that the short-named setters write, and formats a
 * label from mEntries on request. Unlike MPAndroidChart, whose axis-minimum and axis-maximum
 * setters also update the stored axis range, this stub's b(float) and c(float) set only the value
 * and its custom flag, and it keeps no range field.
 */
public abstract class AxisBase extends ComponentBase {
    public float[] mEntries = new float[]{};
    public float[] mCenteredEntries = new float[]{};
    public int mEntryCount;
    public int mDecimals;
    public int mLabelCount = 6;
    public boolean mForceLabels;
    public float mGranularity = 1f;
    public boolean mGranularityEnabled;
    public boolean mCenterAxisLabels;
    public boolean mDrawGridLines = true;
    public boolean mDrawAxisLine = true;
    public boolean mDrawLabels = true;
    public boolean mDrawGridLinesBehindData = true;
    public int mGridColor = Color.GRAY;
    public int mAxisLineColor = Color.GRAY;
    public DashPathEffect mGridDashPathEffect;
    public boolean mCustomAxisMin;
    public boolean mCustomAxisMax;
    public float mAxisMinimum;
    public float mAxisMaximum;
    public d_2 mAxisValueFormatter;

    public int getLabelCount() { return mLabelCount; }

    public boolean isForceLabelsEnabled() { return mForceLabels; }

    public float getGranularity() { return mGranularity; }

    public boolean isGranularityEnabled() { return mGranularityEnabled; }

    public boolean isCenterAxisLabelsEnabled() { return mCenterAxisLabels && mEntryCount > 0; }

    /** setLabelCount(count, force) */
    public void a(int count, boolean force) {
        c(count);
        mForceLabels = force;
    }

    /** setLabelCount */
    public void c(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    /** setAxisMaximum */
    public void b(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** setAxisMinimum */
    public void c(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** resetAxisMaximum */
    public void z() { mCustomAxisMax = false; }

    /** setGranularity; turns granularity on */
    public void d(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    /** setGranularityEnabled */
    public void f(boolean enabled) { mGranularityEnabled = enabled; }

    /** setDrawGridLines */
    public void c(boolean enabled) { mDrawGridLines = enabled; }

    /** setDrawAxisLine */
    public void d(boolean enabled) { mDrawAxisLine = enabled; }

    /** setDrawLabels */
    public void e(boolean enabled) { mDrawLabels = enabled; }

    /** setDrawGridLinesBehindData */
    public void b(boolean enabled) { mDrawGridLinesBehindData = enabled; }

    /** setGridColor */
    public void b(int color) { mGridColor = color; }

    /** enableGridDashedLine */
    public void a(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** setValueFormatter */
    public void a(d_2 formatter) { mAxisValueFormatter = formatter; }

    public d_2 getValueFormatter() {
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = new d_2.Default(mDecimals);
        }
        return mAxisValueFormatter;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        d_2 f = getValueFormatter();
        if (f instanceof d_2.Default) {
            ((d_2.Default) f).setDecimals(mDecimals);
        }
        return f.c(mEntries[index]);
    }
}
