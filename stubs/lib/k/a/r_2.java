package k.a;

import io.reactivex.SingleObserver;
import k.a.u.b_2;

/**
 * Replaces RxJava 2's SingleObserver under its shortened name: {@code a(d)} onSubscribe,
 * {@code a(t)} onSuccess, {@code a(e)} onError.
 */
public interface r_2<T> extends SingleObserver<T> {
    default void a(b_2 d) {
    }

    void a(T t);

    void a(Throwable e);

    @Override
    default void onSubscribe(io.reactivex.disposables.Disposable d) {
        a(b_2.a(d));
    }

    @Override
    default void onSuccess(T t) {
        a(t);
    }

    @Override
    default void onError(Throwable e) {
        a(e);
    }
}
