// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public XAxisPosition mPosition = XAxisPosition.TOP;
    public float mLabelRotationAngle;

    public void setPosition(XAxisPosition pos) { mPosition = pos; }

    /** setPosition */
    public void a(XAxisPosition pos) { mPosition = pos; }

    public XAxisPosition getPosition() { return mPosition; }

    /** setLabelRotationAngle */
    public void g(float angle) { mLabelRotationAngle = angle; }
}
