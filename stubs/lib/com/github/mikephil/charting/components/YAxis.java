// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    public final AxisDependency mAxisDependency;
    public boolean mDrawZeroLine;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }

    /** setDrawZeroLine */
    public void g(boolean enabled) { mDrawZeroLine = enabled; }
}
