package k.a;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import java.util.concurrent.Callable;
import k.a.u.b_2;

/**
 * Replaces RxJava 2's Single under its shortened name, on top of the library's Single:
 * {@code a(callable)} fromCallable, {@code b(s)} subscribeOn, {@code a(s)} observeOn,
 * {@code a(observer)} and {@code a(onSuccess[, onError])} subscribe.
 */
public class p_2<T> extends Single<T> {
    private final SingleSource<T> source;

    public p_2(SingleSource<T> source) {
        this.source = source;
    }

    public static <T> p_2<T> a(SingleSource<T> source) {
        return source instanceof p_2 ? (p_2<T>) source : new p_2<>(source);
    }

    public static <T> p_2<T> a(Callable<? extends T> callable) {
        return new p_2<>(Single.fromCallable(callable));
    }

    public final p_2<T> b(Scheduler scheduler) {
        return new p_2<>(subscribeOn(scheduler));
    }

    public final p_2<T> a(Scheduler scheduler) {
        return new p_2<>(observeOn(scheduler));
    }

    public final void a(r_2<? super T> observer) {
        subscribe(observer);
    }

    public final b_2 a(Consumer<? super T> onSuccess) {
        return b_2.a(subscribe(onSuccess));
    }

    public final b_2 a(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return b_2.a(subscribe(onSuccess, onError));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
