package k.a.u;

/**
 * Replaces RxJava 2's {@code io.reactivex.disposables.Disposable} under the shortened name the sources
 * use; {@code b()} disposes.
 */
public interface Disposable extends io.reactivex.disposables.Disposable {
    default void b() {
        dispose();
    }
}
