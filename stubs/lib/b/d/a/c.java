package b.d.a;

/**
 * Replaces com.apollographql.apollo.CustomTypeAdapter of the AppSync runtime (shortened name):
 * turns the text of a custom scalar into its Java value.
 */
public interface c<T> {
    T a(String value);
}
