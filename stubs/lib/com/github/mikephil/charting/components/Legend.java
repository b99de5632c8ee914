// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/**
 * Holds the legend settings only; this stub keeps no legend entries and works out no sizes, unlike
 * the library's Legend, which also builds its entries and computes its dimensions.
 */
public class Legend extends ComponentBase {

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public LegendForm mForm = LegendForm.SQUARE;
    public LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    public LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    public LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    public boolean mDrawInside;
    public boolean mWordWrapEnabled;
    public float mXEntrySpace = Utils.convertDpToPixel(6f);

    public void setForm(LegendForm form) { mForm = form; }

    public void a(LegendForm form) { mForm = form; }

    public void setVerticalAlignment(LegendVerticalAlignment a) { mVerticalAlignment = a; }

    public void a(LegendVerticalAlignment a) { mVerticalAlignment = a; }

    public void setHorizontalAlignment(LegendHorizontalAlignment a) { mHorizontalAlignment = a; }

    public void a(LegendHorizontalAlignment a) { mHorizontalAlignment = a; }

    public void setOrientation(LegendOrientation o) { mOrientation = o; }

    public void a(LegendOrientation o) { mOrientation = o; }

    /** setDrawInside */
    public void b(boolean drawInside) { mDrawInside = drawInside; }

    /** setXEntrySpace, in dp */
    public void b(float space) { mXEntrySpace = Utils.convertDpToPixel(space); }

    /** setWordWrapEnabled */
    public void c(boolean enabled) { mWordWrapEnabled = enabled; }
}
