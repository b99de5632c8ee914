package s;

import okhttp3.ResponseBody;
import p.c0;
import retrofit2.Response;

/**
 * Replaces Retrofit 2's Response under its shortened name: {@code a} is the raw response,
 * {@code b} the body, {@code c} the error body, {@code a()} isSuccessful.
 */
public class u<T> {
    public final c0 a;
    public final T b;
    public final ResponseBody c;
    private final Response<T> response;

    public u(Response<T> response) {
        this.response = response;
        this.a = new c0(response.raw());
        this.b = response.body();
        this.c = response.errorBody();
    }

    public boolean a() {
        return response.isSuccessful();
    }
}
