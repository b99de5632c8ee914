/*
 * A CombinedChart subclass whose three constructors pass straight through to the parent. It adds
 * one setter that changes the text size of the inherited field `l`, after running the size through
 * `i_2.a`.
 */
package com.jalbebex.android.app.bta;

import android.content.Context;
import android.util.AttributeSet;

import b.g.b.a.l.i_2;

import com.github.mikephil.charting.charts.CombinedChart;

public class HubbleCombinedChart extends CombinedChart {
    public HubbleCombinedChart(Context context) {
        super(context);
    }

    public HubbleCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HubbleCombinedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNoDataTextSize(float size) {
        // When `l` is still null, the call does nothing and the size is not remembered for later.
        if (l != null) {
            l.setTextSize(i_2.a(size));
        }
    }
}
