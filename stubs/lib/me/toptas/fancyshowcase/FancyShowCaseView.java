// Replaces FancyShowcaseView (me.toptas.fancyshowcase, not served): a dimmed overlay that shows a hint layout over the focused view and closes on touch; a queue shows them in turn.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import o.a.a.i.l_2;

/** A hint over the whole window: the window dimmed except the focused view, and the hint layout on top. */
public class FancyShowCaseView extends FrameLayout {
    public final Activity activity;
    public final l_2 props;
    public final o.a.a.i.a animations;
    private final Paint dim = new Paint();
    private Runnable onDismiss;

    public FancyShowCaseView(Activity activity, l_2 props, o.a.a.i.a animations, Object container) {
        super(activity);
        this.activity = activity;
        this.props = props;
        this.animations = animations;
        // The animation settings and the container argument go unused, so the overlay appears and
        // goes at once, unlike the library, which can animate it.
        setWillNotDraw(false);
        dim.setColor(props.backgroundColor != 0 ? props.backgroundColor : Color.argb(187, 0, 0, 0));
    }

    public void setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    public void show() {
        ViewGroup root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (root == null || isShowing()) {
            return;
        }
        if (props.customViewRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(props.customViewRes, this, false);
            addView(custom);
            if (props.viewInflateListener != null) {
                props.viewInflateListener.a(custom);
            }
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The hole for the focused view is always its bounding rectangle here; the library shapes
        // it from its properties, a circle by default.
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        Rect focus = props.focusedView == null ? null : props.focusedView.bounds();
        if (focus != null) {
            int[] xy = new int[2];
            getLocationInWindow(xy);
            focus.offset(-xy[0], -xy[1]);
            path.addRect(focus.left, focus.top, focus.right, focus.bottom, Path.Direction.CW);
        }
        canvas.drawPath(path, dim);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (props.closeOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
            hide();
        }
        return true;
    }
}
