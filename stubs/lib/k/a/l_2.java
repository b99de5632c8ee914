package k.a;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/** Replaces RxJava 2's ObservableOnSubscribe under its shortened name; it is handed a {@link k_2}. */
public interface l_2<T> extends ObservableOnSubscribe<T> {
    void subscribe(k_2<T> emitter);

    @Override
    default void subscribe(ObservableEmitter<T> emitter) {
        subscribe(new k_2<>(emitter));
    }
}
