// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.f;

import com.google.android.gms.common.GoogleApiAvailability;

/** Shortened name of GoogleApiAvailability. */
public class c {
    /** getInstance */
    public static final c d = new c();

    public GoogleApiAvailability get() {
        return GoogleApiAvailability.getInstance();
    }
}
