/*
 * NestedScrollView whose touch scrolling can be switched off at runtime through setAllowScroll. It
 * never intercepts touches from its children.
 */
package com.jalbebex.android.app.ui.norlera.sleep;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class SleepNestedScrollView extends NestedScrollView {

    public boolean scrollEnabled = true;

    public SleepNestedScrollView(Context context) {
        super(context);
    }

    public SleepNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleepNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false always leaves touch streams to the child views, so this view scrolls
        // only from touches that reach it directly.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, returning false leaves the event unhandled so it goes back up to the
        // parent.
        if (scrollEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    public void setAllowScroll(boolean flag) {
        this.scrollEnabled = flag;
    }
}
