package b.d.a;

/**
 * Replaces com.apollographql.apollo.CustomTypeAdapter of the AppSync runtime (shortened name):
 * a(String) turns the text of a custom scalar into its Java value, a(Object) turns the value back.
 */
public interface c<T> {
    T a(String value);

    default Object a(Object value) {
        return value == null ? null : value.toString();
    }
}
