package g.b;

import dagger.internal.Preconditions;

/** Replaces Dagger's {@code dagger.internal.Preconditions} under its shortened name; {@code a} is checkNotNull. */
public final class h_2 {
    private h_2() {
    }

    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
