package k.a.z;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import k.a.p_2;

/** Replaces RxJava 2's RxJavaPlugins under its shortened name; {@code a} is the Single assembly hook. */
public final class a {
    private a() {
    }

    public static <T> p_2<T> a(Single<T> source) {
        return p_2.a(RxJavaPlugins.onAssembly(source));
    }
}
