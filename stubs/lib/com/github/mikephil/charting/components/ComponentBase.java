// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    public boolean mEnabled = true;
    public float mTextSize = Utils.convertDpToPixel(10f);
    public int mTextColor = Color.BLACK;
    public Typeface mTypeface;

    /** setEnabled */
    public void a(boolean enabled) { mEnabled = enabled; }

    public boolean isEnabled() { return mEnabled; }

    /** setTextSize, in dp */
    public void a(float size) { mTextSize = Utils.convertDpToPixel(size); }

    public float getTextSize() { return mTextSize; }

    public void setTextColor(int color) { mTextColor = color; }

    public int getTextColor() { return mTextColor; }

    public void setTypeface(Typeface tf) { mTypeface = tf; }

    public Typeface getTypeface() { return mTypeface; }
}
