package k.a.x.b;

import io.reactivex.internal.functions.ObjectHelper;

/** Replaces RxJava 2's internal ObjectHelper under its shortened name; {@code a} is requireNonNull. */
public final class b_2 {
    private b_2() {
    }

    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
