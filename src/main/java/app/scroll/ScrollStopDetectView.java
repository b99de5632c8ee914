/*
 * A horizontal scroll view that forwards each scroll change to its listener and also reports when
 * scrolling has stopped. The first change after a stop schedules a check 100 ms later, and each
 * change refreshes the timestamp that check compares against.
 */
package app.scroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressLint("ViewConstructor")
public final class ScrollStopDetectView extends HorizontalScrollView {

    /**
     * -1 means no stop check is pending; any other value is the time of the latest scroll change.
     */
    public long lastScrollTime = -1;

    @Nullable public ScrollListener listener;

    public ScrollStopDetectView(@NonNull Context context, @NonNull ScrollListener listener) {
        super(context);
        this.listener = listener;
    }

    // Reports a stop once no scroll happened for 100 ms, otherwise checks again later.
    public Runnable scrollCheckTask = new Runnable() {
        @Override public void run() {
            long now = System.currentTimeMillis();
            // For example, with the last change at 80 ms, a check at 100 ms sees a 20 ms gap and
            // reposts; the check at 200 ms sees 120 ms and reports the stop.
            if (now - lastScrollTime > 100) {
                lastScrollTime = -1;
                listener.onScrollStopped();
            } else {
                postDelayed(this, 100);
            }
        }
    };

    @Override public void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (listener == null) return;

        listener.onScrollChanged();
        // Scheduling only while the value is -1 keeps a single pending check. The timestamp is set
        // afterwards, so the first change after a stop still schedules one.
        if (lastScrollTime == -1) postDelayed(scrollCheckTask, 100);
        lastScrollTime = System.currentTimeMillis();
    }

    public interface ScrollListener {
        void onScrollChanged();
        void onScrollStopped();
    }

}
