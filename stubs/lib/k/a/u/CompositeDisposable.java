package k.a.u;

/** RxJava 2's CompositeDisposable as some sources name it; the same as {@link a}. */
public class CompositeDisposable extends a {
}
