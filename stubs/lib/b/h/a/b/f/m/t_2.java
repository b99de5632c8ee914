// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.f.m;

import com.google.android.gms.common.internal.Preconditions;

/** Shortened name of Preconditions. */
public final class t_2 {
    private t_2() {
    }

    /** checkMainThread */
    public static void a(String errorMessage) {
        Preconditions.checkMainThread(errorMessage);
    }

    /** checkNotNull */
    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
