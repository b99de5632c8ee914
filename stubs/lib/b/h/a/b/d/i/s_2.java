// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.d.i;

import android.content.Context;

import com.google.android.gms.cast.framework.SessionProvider;

/** Shortened name of SessionProvider. */
public abstract class s_2 extends SessionProvider {
    public s_2(Context context, String category) {
        super(context, category);
    }
}
