package p;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Replaces OkHttp 3's Request under its shortened name, around a library Request: {@code b_5} is the
 * method, {@code d} the body, {@code c()} newBuilder. {@link #e} is the library request.
 */
public final class z {
    public final Request e;
    public final String b_5;
    public final RequestBody d;

    public z(Request request) {
        this.e = request;
        this.b_5 = request.method();
        this.d = request.body();
    }

    public a c() {
        return new a(e.newBuilder());
    }

    /** Request.Builder: {@code a(method, body)} method, {@code a(headers)} headers, {@code a()} build. */
    public static final class a {
        private final Request.Builder builder;

        a(Request.Builder builder) {
            this.builder = builder;
        }

        public a a(String method, RequestBody body) {
            builder.method(method, body);
            return this;
        }

        public a a(s_2 headers) {
            builder.headers(headers.c);
            return this;
        }

        public z a() {
            return new z(builder.build());
        }
    }
}
