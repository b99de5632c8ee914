// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package b.i.a;

import android.util.Log;

/** Shortened name of IterableLogger. */
public final class v {
    private v() {
    }

    /** e(tag, message, throwable) */
    public static void a(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
