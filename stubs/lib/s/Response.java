package s;

/** Retrofit 2's Response as some sources name it (package {@code s}); the same as {@link u}. */
public class Response<T> extends u<T> {
    public Response(retrofit2.Response<T> response) {
        super(response);
    }
}
