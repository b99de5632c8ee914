package k.a;

import io.reactivex.SingleEmitter;

/** Replaces RxJava 2's SingleEmitter under its shortened name: {@code a(t)} onSuccess, {@code a(e)} onError. */
public final class q_2<T> {
    private final SingleEmitter<T> emitter;

    public q_2(SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void a(T value) {
        emitter.onSuccess(value);
    }

    public void a(Throwable error) {
        emitter.onError(error);
    }
}
