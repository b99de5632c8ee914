// Replaces Firebase Performance (not served): traces are not recorded; only the collection switch is kept.
package b.h.c.q;

/** Shortened name of FirebasePerformance. */
public class a {
    private static a instance;
    private volatile boolean collectionEnabled = true;

    /** getInstance */
    public static synchronized a b() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** setPerformanceCollectionEnabled */
    public void a(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** isPerformanceCollectionEnabled */
    public boolean a() {
        return collectionEnabled;
    }
}
