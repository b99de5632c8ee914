// Replaces MPAndroidChart (com.github.mikephil.charting, not served): a small chart library that keeps the data and axis settings and draws them plainly.
package b.g.b.a.i;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;

/** Shortened name of OnChartGestureListener. */
public interface b_2 {
    /** onChartGestureStart */
    void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    /** onChartGestureEnd */
    void b(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    /** onChartLongPressed */
    void a(MotionEvent me);

    /** onChartDoubleTapped */
    void b(MotionEvent me);

    /** onChartSingleTapped */
    void c(MotionEvent me);

    /** onChartFling */
    void a(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    /** onChartScale */
    void a(MotionEvent me, float scaleX, float scaleY);

    /** onChartTranslate */
    void b(MotionEvent me, float dX, float dY);
}
