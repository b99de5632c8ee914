package k.a.u;

/**
 * Replaces RxJava 2's CompositeDisposable under its shortened name ({@code k.a.u.a}): {@code b(d)} adds,
 * {@code b()} disposes all held and any added later.
 */
public class a implements b_2 {
    private final io.reactivex.disposables.CompositeDisposable set =
            new io.reactivex.disposables.CompositeDisposable();

    public boolean b(io.reactivex.disposables.Disposable d) {
        return set.add(d);
    }

    @Override
    public void dispose() {
        set.dispose();
    }

    @Override
    public boolean isDisposed() {
        return set.isDisposed();
    }
}
