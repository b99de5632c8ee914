// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis: its line, grid lines and labels. */
public class XAxisRenderer extends AxisRenderer {
    public final XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        mXAxis = xAxis;
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.mDrawGridLines) return;
        preparePaints();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = mTrans.pixelX(mXAxis.mEntries[i]);
            if (x >= mViewPortHandler.contentLeft() && x <= mViewPortHandler.contentRight()) {
                c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.mDrawAxisLine) return;
        preparePaints();
        // Only TOP puts the line at the top, and any other position, including TOP_INSIDE and
        // BOTH_SIDED, draws one line at the bottom. The library also uses the top for TOP_INSIDE
        // and draws both lines for BOTH_SIDED.
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentTop()
                : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.mDrawLabels) return;
        preparePaints();
        float gap = Utils.convertDpToPixel(4f);
        // Labels sit outside the content, above for TOP and below for every other position, unlike
        // the library, which draws inside positions within the content and labels both sides for
        // BOTH_SIDED.
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float y = top ? mViewPortHandler.contentTop() - gap - mAxisLabelPaint.getTextSize()
                : mViewPortHandler.contentBottom() + gap;
        MPPointF anchor = MPPointF.getInstance(mXAxis.mLabelRotationAngle == 0f ? 0.5f : 1f, 0f);
        boolean centered = mXAxis.isCenterAxisLabelsEnabled();
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float value = centered ? mXAxis.mCenteredEntries[i] : mXAxis.mEntries[i];
            float x = mTrans.pixelX(value);
            if (x >= mViewPortHandler.contentLeft() - 1f && x <= mViewPortHandler.contentRight() + 1f) {
                drawLabel(c, mXAxis.getFormattedLabel(i), x, y, anchor, mXAxis.mLabelRotationAngle);
            }
        }
    }

    public void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
