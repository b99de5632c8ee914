package k.a.u;

/**
 * Replaces RxJava 2's Disposable under its second shortened name ({@code k.a.u.b_2}); the same type as
 * {@link Disposable}, so either name can be handed to the other's users.
 */
public interface b_2 extends Disposable {
    /** Wraps a library Disposable in the shortened type. */
    static b_2 a(final io.reactivex.disposables.Disposable d) {
        if (d instanceof b_2) {
            return (b_2) d;
        }
        return new b_2() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }
}
