package k.a;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import k.a.u.b_2;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Replaces RxJava 2's Flowable under its shortened name, on top of the library's Flowable:
 * {@code a()} distinctUntilChanged, {@code b(s)} subscribeOn, {@code a(s)} observeOn,
 * {@code a(onNext[, onError])} subscribe.
 */
public class c<T> extends Flowable<T> {
    private final Publisher<T> source;

    public c(Publisher<T> source) {
        this.source = source;
    }

    public final c<T> a() {
        return new c<>(distinctUntilChanged());
    }

    public final c<T> b(Scheduler scheduler) {
        return new c<>(subscribeOn(scheduler));
    }

    public final c<T> a(Scheduler scheduler) {
        return new c<>(observeOn(scheduler));
    }

    public final b_2 a(Consumer<? super T> onNext) {
        return b_2.a(subscribe(onNext));
    }

    public final b_2 a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return b_2.a(subscribe(onNext, onError));
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
