package k.a;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** Replaces RxJava 2's SingleOnSubscribe under its shortened name; it is handed a {@link q_2}. */
public interface s_2<T> extends SingleOnSubscribe<T> {
    void subscribe(q_2<T> emitter);

    @Override
    default void subscribe(SingleEmitter<T> emitter) {
        subscribe(new q_2<>(emitter));
    }
}
