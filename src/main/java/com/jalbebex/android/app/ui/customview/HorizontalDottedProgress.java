/*
 * Draws dotCount dots in a row and draws the one at currentDotIndex at the larger radius. While
 * the view is attached, an endlessly repeating 300 ms linear Animation invalidates the view on
 * every frame, and a DottedProgressAnimationListener is given this view. Detaching clears the
 * animation. No code in this class changes currentDotIndex.
 */
package com.jalbebex.android.app.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import app.ui.animation.DottedProgressAnimationListener;

/**
 * A row of dots; one after another is drawn larger while the view is attached.
 */
public class HorizontalDottedProgress extends View {

    public int dotCount = 3;
    public int currentDotIndex;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both radii are scaled by screen density once, at construction: 4dp for a normal dot and 6dp
     * for the enlarged one.
     */
    public final float dotRadius;
    public final float bounceRadius;

    public HorizontalDottedProgress(Context context) {
        this(context, null);
    }

    public HorizontalDottedProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        bounceRadius = 6 * density;
        paint.setColor(0xFF808080);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The animation transforms nothing itself; it only forces a redraw on each frame.
                invalidate();
            }
        };
        animation.setDuration(300);
        // INFINITE repeats keep the animation running until clearAnimation on detach.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new DottedProgressAnimationListener(this));
        startAnimation(animation);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animation is cleared before the view leaves the window, so no further frames
        // invalidate a detached view.
        clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Worked example at density 1: dotRadius is 4 and bounceRadius is 6. Three dots need 3*12
        // + 2*4 = 44px of width and 12px of height. resolveSize lets the parent's spec cap or
        // override these sizes.
        int width = (int) (dotCount * 2 * bounceRadius + (dotCount - 1) * dotRadius);
        int height = (int) (2 * bounceRadius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dot centres start at bounceRadius and step by 2*bounceRadius + dotRadius. At density 1
        // that gives 6, 22 and 38, so the last right edge lands at 44, matching the measured
        // width.
        float x = bounceRadius;
        for (int i = 0; i < dotCount; i++) {
            canvas.drawCircle(x, bounceRadius, i == currentDotIndex ? bounceRadius : dotRadius, paint);
            x += 2 * bounceRadius + dotRadius;
        }
    }
}
