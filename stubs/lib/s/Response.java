package s;

/**
 * Retrofit 2's Response as some sources name it (package {@code s}); the same as {@link u}, with
 * Retrofit's own names for the body, the success check and the raw response.
 */
public class Response<T> extends u<T> {
    private final retrofit2.Response<T> response;

    public Response(retrofit2.Response<T> response) {
        super(response);
        this.response = response;
    }

    public T body() {
        return b;
    }

    public boolean isSuccessful() {
        return a();
    }

    public okhttp3.Response raw() {
        return response.raw();
    }
}
