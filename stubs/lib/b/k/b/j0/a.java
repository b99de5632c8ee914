package b.k.b.j0;

import b.k.a.e0.f_2;
import b.k.a.e0.g_2;
import com.koushikdutta.ion.future.ResponseFuture;

/** Replaces Ion's ResponseFuture under its shortened name; {@code a(callback)} is setCallback. */
public final class a<T> {
    private final ResponseFuture<T> future;

    public a(ResponseFuture<T> future) {
        this.future = future;
    }

    public f_2<T> a(g_2<T> callback) {
        future.setCallback(callback);
        return new f_2<>(future);
    }
}
