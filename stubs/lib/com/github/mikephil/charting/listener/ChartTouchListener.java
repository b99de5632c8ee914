// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;

import b.g.b.a.i.b_2;

/** Turns touches on a chart into gesture callbacks and value selection. */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener {

    public enum ChartGesture { NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    public final BarLineChartBase mChart;
    public final GestureDetector mGestureDetector;
    public ChartGesture mLastGesture = ChartGesture.NONE;

    public ChartTouchListener(BarLineChartBase chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    public boolean onTouch(MotionEvent event) {
        b_2 l = mChart.getOnChartGestureListener();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartGesture.NONE;
            if (l != null) l.a(event, mLastGesture);
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && l != null) {
            l.b(event, mLastGesture);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        b_2 l = mChart.getOnChartGestureListener();
        if (l != null) l.c(e);
        // Picks a value from the tap's x alone.
        mChart.selectValueAt(e.getX());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        b_2 l = mChart.getOnChartGestureListener();
        if (l != null) l.b(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        b_2 l = mChart.getOnChartGestureListener();
        if (l != null) l.a(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        b_2 l = mChart.getOnChartGestureListener();
        if (l != null) l.a(e1, e2, velocityX, velocityY);
        return true;
    }

    /**
     * Only reports the drag to the gesture listener; nothing here pans or zooms the chart, unlike
     * the library's touch listener for bar and line charts.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        mLastGesture = ChartGesture.DRAG;
        b_2 l = mChart.getOnChartGestureListener();
        if (l != null) l.b(e2, -distanceX, -distanceY);
        return true;
    }
}
