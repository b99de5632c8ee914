package k.a;

import io.reactivex.ObservableEmitter;

/**
 * Replaces RxJava 2's ObservableEmitter under its shortened name: {@code a(t)} onNext,
 * {@code a(e)} onError, {@code a()} onComplete.
 */
public final class k_2<T> {
    private final ObservableEmitter<T> emitter;

    public k_2(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void a(T value) {
        emitter.onNext(value);
    }

    public void a(Throwable error) {
        emitter.onError(error);
    }

    public void a() {
        emitter.onComplete();
    }
}
