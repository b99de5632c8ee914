package b.d.a.e;

/**
 * Shortened name of com.apollographql.apollo.api.GraphqlFragment. The generated fragments are
 * written by their own marshaller classes, so this marks them only.
 */
public interface c {
}
