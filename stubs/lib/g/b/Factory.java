package g.b;

/** Dagger's {@code dagger.internal.Factory} as some sources name it (package {@code g.b}). */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
