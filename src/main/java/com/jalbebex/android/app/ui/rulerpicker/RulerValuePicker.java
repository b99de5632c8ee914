/*
 * Draws a row of ticks around a fixed centre line and turns horizontal drags into value changes of
 * whole ticks. Every value passes through clamp, which snaps it to the step of the current ruler
 * type and keeps it within minValue and maxValue. onDraw places the tick for the current value
 * under the centre line. The two methods named a forward to setMinMaxValue and selectValue.
 */
package com.jalbebex.android.app.ui.rulerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.scroll.OffsetListener;

/**
 * A horizontal ruler the user drags to pick a value between a minimum and a maximum. The value
 * under the centre line goes to the listener while dragging (onOffsetStart) and on release
 * (onOffsetEnd).
 */
public class RulerValuePicker extends View {

    public enum RulerType {
        CM, INCH, KG, LB, ML, OZ
    }

    /** Pixels between two ticks. */
    public static final float TICK_SPACING = 24f;

    public RulerType rulerType = RulerType.CM;
    public float minValue;
    public float maxValue = 100;
    public float value;
    public float lastX;
    public OffsetListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerValuePicker(Context context) {
        this(context, null);
    }

    public RulerValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2f);
    }

    public void setRulerType(RulerType rulerType) {
        this.rulerType = rulerType;
        invalidate();
    }

    /** The value one tick stands for: whole units for ml and lb, tenths otherwise. */
    public float step() {
        return rulerType == RulerType.ML || rulerType == RulerType.LB ? 1f : 0.1f;
    }

    public void setMinMaxValue(int min, int max) {
        minValue = min;
        maxValue = max;
        // Re-clamps the current value, so a value outside the new range moves to the nearer bound.
        selectValue(value);
    }

    public void a(int min, int max) {
        setMinMaxValue(min, max);
    }

    public void selectValue(double selected) {
        value = clamp((float) selected);
        invalidate();
    }

    public void a(double selected) {
        selectValue(selected);
    }

    public float getCurrentValue() {
        return value;
    }

    public void setValuePickerListener(OffsetListener listener) {
        this.listener = listener;
    }

    public float clamp(float v) {
        // Snaps to the step, then rounds to one decimal to drop float error, then bounds by the
        // range. With step 0.1, 12.34 gives 123 steps, 12.3000001, then 12.3; with step 1, 12.6
        // gives 13.
        float stepped = Math.round(v / step()) * step();
        stepped = Math.round(stepped * 10f) / 10f;
        return Math.max(minValue, Math.min(maxValue, stepped));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Stops a scrolling parent from taking over the horizontal drag. Returning true
                // keeps the following move and up events coming to this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left raises the value. A 50 px drag gives 50 / 24 = 2.08 ticks, so two
                // steps are added and the leftover 2 px are dropped when lastX resets. Moves under
                // 24 px change nothing yet.
                float ticks = (lastX - event.getX()) / TICK_SPACING;
                if (Math.abs(ticks) >= 1) {
                    lastX = event.getX();
                    value = clamp(value + (int) ticks * step());
                    invalidate();
                    if (listener != null) {
                        listener.onOffsetStart(value);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Release and cancel both report the final value, even when the drag did not
                    // change it.
                    listener.onOffsetEnd(value);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float height = getHeight();
        int first = (int) Math.ceil(minValue / step());
        int last = (int) Math.floor(maxValue / step());
        // Ticks are counted in steps from zero, so tick i stands for i * step and the current one
        // sits at the centre. For CM at 5.0, tick 50 is centred and tick 51 is drawn 24 px to its
        // right.
        int current = Math.round(value / step());
        for (int i = first; i <= last; i++) {
            float x = centre + (i - current) * TICK_SPACING;
            // Ticks past either edge are skipped rather than drawn.
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Every tenth tick is half the view's height, every fifth a third, and the rest a
            // fifth.
            float length = i % 10 == 0 ? height / 2 : i % 5 == 0 ? height / 3 : height / 5;
            canvas.drawLine(x, 0, x, length, paint);
        }
        canvas.drawLine(centre, 0, centre, height, paint);
    }
}
