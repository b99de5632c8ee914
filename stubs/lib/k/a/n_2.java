package k.a;

import io.reactivex.Observer;
import k.a.u.Disposable;
import k.a.u.b_2;

/**
 * Replaces RxJava 2's Observer under its shortened name: {@code a(d)} onSubscribe (under either
 * Disposable name), {@code a(t)} onNext, {@code a(e)} onError, {@code a()} onComplete. It is a library
 * Observer too, so it can subscribe to library sources.
 */
public interface n_2<T> extends Observer<T> {
    default void a(b_2 d) {
    }

    default void a(Disposable d) {
    }

    void a(T t);

    void a(Throwable e);

    void a();

    @Override
    default void onSubscribe(io.reactivex.disposables.Disposable d) {
        b_2 wrapped = b_2.a(d);
        a(wrapped);
        a((Disposable) wrapped);
    }

    @Override
    default void onNext(T t) {
        a(t);
    }

    @Override
    default void onError(Throwable e) {
        a(e);
    }

    @Override
    default void onComplete() {
        a();
    }
}
