// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.d.i;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;

/** Shortened name of CastContext. */
public final class b_2 {
    private b_2() {
    }

    /** getSharedInstance */
    public static CastContext a(Context context) {
        return CastContext.getSharedInstance(context);
    }
}
