// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package b.i.a;

import com.iterable.iterableapi.IterableInAppLocation;
import com.iterable.iterableapi.IterableInAppMessage;

import java.util.ArrayList;
import java.util.List;

/** Shortened name of IterableInAppManager: the in-app messages held for the user. */
public class t_2 {
    private final List<IterableInAppMessage> messages = new ArrayList<>();
    public final List<IterableInAppMessage> shown = new ArrayList<>();

    /** Adds a message, as a sync would. */
    public synchronized void add(IterableInAppMessage message) {
        messages.add(message);
    }

    /** getMessages */
    public synchronized List<IterableInAppMessage> d() {
        return new ArrayList<>(messages);
    }

    /** showMessage(message, consume, clickCallback, location) */
    public synchronized void a(IterableInAppMessage message, boolean consume, Object clickCallback,
                               IterableInAppLocation location) {
        shown.add(message);
        if (consume) {
            message.consumed = true;
            messages.remove(message);
        }
    }
}
