package p;

import okhttp3.Response;

/**
 * Replaces OkHttp 3's Response under its shortened name, around a library Response: {@code a_4} the
 * request, {@code d} the code, {@code e} the message, {@code h} the headers.
 */
public final class c0 {
    public final Response f;
    public final z a_4;
    public final int d;
    public final String e;
    public final s_2 h;

    public c0(Response response) {
        this.f = response;
        this.a_4 = new z(response.request());
        this.d = response.code();
        this.e = response.message();
        this.h = new s_2(response.headers());
    }
}
