// Replaces Firebase Remote Config (not served): answers the defaults the app sets; a fetch completes with nothing new.
package b.h.c.s;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

/** Shortened name of the step after a fetch: the fetch's task ends with no value. */
public final class e {
    public static final SuccessContinuation<Void, Void> a = result -> Tasks.forResult(null);

    private e() {
    }
}
