/*
 * Draws the MPAndroidChart x axis with a marker under each label and works out where the labels
 * go. drawLabel draws the text slightly raised plus a gray stick and dot. computeAxisValues fills
 * the axis entry arrays that the base renderer draws from, spacing them evenly when labels are
 * forced and at rounded intervals otherwise, with optional centered copies.
 */
package app.sleep.history;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Custom renderer class for the XAxis.
 *
 */
public class SleepXAxisRenderer extends XAxisRenderer {

    /**
     * Gray fill-and-stroke paint for the marker line and dot; its text size comes from the
     * constructor.
     */
    public Paint paint = new Paint();

    public SleepXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, float textSize) {
        super(viewPortHandler, xAxis, trans);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
    }

    @Override
    public void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, (y - 5), mAxisLabelPaint, anchor, angleDegrees);
        c.drawLine(x, (y + 10), x, y, paint);
        c.drawCircle(x, (y - 4), 5, paint);
        c.save();
    }

    @Override
    public void computeAxisValues(float min, float max) {
        // With no labels, or a zero or infinite range, the entries are emptied and no labels are
        // drawn.
        int ticks = mAxis.getLabelCount();

        if (ticks == 0 || Math.abs(max - min) <= 0
                || Double.isInfinite(Math.abs(max - min))) {
            mAxis.mEntries = new float[]{};
            mAxis.mCenteredEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }

        int labelCount = ticks;

        double range = Math.abs(max - min);
        double interval = Utils.roundToNextSignificant(range / labelCount);

        if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) {
            interval = mAxis.getGranularity();
        }

        boolean centeringEnabled = mAxis.isCenterAxisLabelsEnabled();

        // Forced labels always include both ends: min 0, max 24 and 5 labels give an interval of 6
        // and entries 0, 6, 12, 18, 24.
        if (mAxis.isForceLabelsEnabled()) {

            // Spread the forced number of labels evenly over the range
            interval = (double) ((float) range / (float) (labelCount - 1));

            Log.d("P1", "interval " + interval);
            mAxis.mEntryCount = labelCount;

            // The arrays are reused when large enough; mEntryCount, not the array length, tells
            // how many entries are valid.
            if (mAxis.mEntries.length < labelCount) {
                // Ensure stops contains at least numbers.length
                mAxis.mEntries = new float[labelCount];
            }

            float v = min;

            for (int i = 0; i < labelCount; i++) {
                mAxis.mEntries[i] = v;
                v += interval;
            }

        } else {

            // Entries run from the first multiple of the interval at or above min to the last at
            // or below max; e.g. min 0, max 20 and 4 labels give interval 5 and entries 0, 5, 10,
            // 15, 20.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            if (centeringEnabled) {
                first -= interval;
            }

            // nextUp lifts last by one ulp, so an end value that lands exactly on max still passes
            // the f <= last check despite rounding.
            double last = interval == 0.0 ? 0.0 : Utils
                    .nextUp(Math.floor(max / interval)
                            * interval);

            // One extra label when labels are centered
            labelCount = centeringEnabled ? 1 : 0;

            if (interval != 0.0) {
                double f = first;
                while (f <= last) {
                    ++labelCount;
                    f += interval;
                }
            }

            mAxis.mEntryCount = labelCount;

            if (mAxis.mEntries.length < labelCount) {
                // Ensure stops contains at least numbers.length
                mAxis.mEntries = new float[labelCount];
            }

            double v = first;

            for (int i = 0; i < labelCount; i++) {

                // -0.0 == 0.0 holds, so this turns a negative zero into positive zero and avoids a
                // "-0" label.
                if (v == 0.0)
                    v = 0.0;

                mAxis.mEntries[i] = (float) v;
                v += interval;
            }
        }

        // Set decimals
        if (interval < 1) {
            mAxis.mDecimals = (int) Math.ceil(-Math.log10(interval));

        } else {
            mAxis.mDecimals = 0;
        }

        // With centering, each label sits half an interval to the right of its entry, e.g. 5
        // becomes 7.5 for an interval of 5.
        if (centeringEnabled) {

            if (mAxis.mCenteredEntries.length < labelCount) {
                // Ensure stops contains at least numbers.length
                mAxis.mCenteredEntries = new float[labelCount];
            }

            float offset = ((float) interval / 2f);

            for (int i = 0; i < labelCount; i++) {
                mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + offset;
            }
        }
    }
}
