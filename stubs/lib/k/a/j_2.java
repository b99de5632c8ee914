package k.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import k.a.u.b_2;

/**
 * Replaces RxJava 2's Observable under its shortened name, on top of the library's Observable:
 * {@code a(l_2)} create, {@code b(s)} subscribeOn, {@code a(s)} observeOn, {@code a(observer)} and
 * {@code a(onNext[, onError])} subscribe.
 */
public class j_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public j_2(ObservableSource<T> source) {
        this.source = source;
    }

    public static <T> j_2<T> a(l_2<T> source) {
        return new j_2<>(Observable.create(source));
    }

    public final j_2<T> b(Scheduler scheduler) {
        return new j_2<>(subscribeOn(scheduler));
    }

    public final j_2<T> a(Scheduler scheduler) {
        return new j_2<>(observeOn(scheduler));
    }

    public final void a(n_2<? super T> observer) {
        subscribe(observer);
    }

    public final b_2 a(Consumer<? super T> onNext) {
        return b_2.a(subscribe(onNext));
    }

    public final b_2 a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return b_2.a(subscribe(onNext, onError));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
