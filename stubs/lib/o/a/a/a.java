// Replaces FancyShowcaseView (me.toptas.fancyshowcase, not served): a dimmed overlay that shows a hint layout over the focused view and closes on touch; a queue shows them in turn.
package o.a.a;

import java.util.LinkedList;

import me.toptas.fancyshowcase.FancyShowCaseView;

/** Shortened name of FancyShowCaseQueue: shows its showcases one after another. */
public class a {

    /** Told when the queue has run out. */
    public interface OnComplete {
        void onComplete();
    }

    private final LinkedList<FancyShowCaseView> queue = new LinkedList<>();
    private FancyShowCaseView current;
    private OnComplete completeListener;

    /** add */
    public a a(FancyShowCaseView view) {
        queue.add(view);
        return this;
    }

    /** setCompleteListener */
    public void a(OnComplete listener) {
        completeListener = listener;
    }

    /** show: shows the next showcase, or reports the end */
    public void b() {
        if (queue.isEmpty()) {
            current = null;
            if (completeListener != null) {
                completeListener.onComplete();
            }
            return;
        }
        current = queue.poll();
        current.setOnDismiss(this::b);
        current.show();
    }

    /** cancel: drops the rest, and hides the one shown when hideCurrent */
    public void a(boolean hideCurrent) {
        queue.clear();
        if (hideCurrent && current != null) {
            current.hide();
        }
    }
}
