// Replaces the Iterable SDK (CRM and push, not served): a plain stand-in that keeps what the app sends and holds no in-app messages unless a test adds one.
package b.i.a;

/** Shortened name of the deferred deep link failure handler. */
public class g_2 {
    private final e api;

    public g_2(e api) {
        this.api = api;
    }

    public void a(String reason) {
        v.a("IterableApi", "Deferred deep link check failed: " + reason, null);
    }
}
