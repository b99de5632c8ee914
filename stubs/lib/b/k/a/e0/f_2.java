package b.k.a.e0;

import com.koushikdutta.async.future.Future;

/** Replaces AndroidAsync's Future under its shortened name, around the library future. */
public final class f_2<T> {
    private final Future<T> future;

    public f_2(Future<T> future) {
        this.future = future;
    }

    public boolean cancel() {
        return future.cancel();
    }
}
