/*
 * Watches every touch event the RecyclerView offers its item listeners before handling them
 * itself, and feeds those over a row to one GestureDetector. A finished single tap reports that
 * row as a click and a long press reports it as a long click, each with the row's adapter
 * position.
 */
package app.ui.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into item clicks with the row's position.
 */
public class RecyclerItemListener implements RecyclerView.OnItemTouchListener {
    public final OnItemClickListener listener;
    public final GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View childView, int position);

        void onItemLongClick(RecyclerView recyclerView, View childView, int position);
    }

    public RecyclerItemListener(final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true for the up event of
                // a single tap, which onInterceptTouchEvent takes as a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // The position may be RecyclerView.NO_POSITION (-1) when the row is leaving
                    // the adapter; it is passed on unchecked.
                    listener.onItemLongClick(recyclerView, child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Only events over a row reach the detector, so a press that starts on empty space never
        // becomes a tap or long press.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(recyclerView, child, recyclerView.getChildAdapterPosition(child));
        }
        // False leaves the gesture with the RecyclerView, so scrolling and the rows' own touch
        // handling still work.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
