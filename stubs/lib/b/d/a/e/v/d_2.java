package b.d.a.e.v;

import com.apollographql.apollo.api.internal.Utils;

/** Shortened name of com.apollographql.apollo.api.internal.Utils (final there). */
public final class d_2 {
    private d_2() {
    }

    public static <T> T a(T reference, Object errorMessage) {
        return Utils.checkNotNull(reference, errorMessage);
    }
}
