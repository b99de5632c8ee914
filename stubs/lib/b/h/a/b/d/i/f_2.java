// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.d.i;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.ArrayList;
import java.util.List;

/** Shortened name of OptionsProvider: hands the cast framework's calls to the shortened methods. */
public interface f_2 extends OptionsProvider {
    /** getCastOptions */
    CastOptions b(Context context);

    /** getAdditionalSessionProviders */
    List<s_2> a(Context context);

    @Override
    default CastOptions getCastOptions(Context context) {
        return b(context);
    }

    @Override
    default List<SessionProvider> getAdditionalSessionProviders(Context context) {
        List<s_2> providers = a(context);
        return providers == null ? null : new ArrayList<SessionProvider>(providers);
    }
}
