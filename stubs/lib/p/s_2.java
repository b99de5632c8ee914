package p;

import java.util.Set;
import okhttp3.Headers;

/** Replaces OkHttp 3's Headers under its shortened name: {@code a()} names, {@code a(name)} and {@code get(name)} get. */
public final class s_2 {
    public final Headers c;

    public s_2(Headers headers) {
        this.c = headers;
    }

    public Set<String> a() {
        return c.names();
    }

    public String a(String name) {
        return c.get(name);
    }

    public String get(String name) {
        return c.get(name);
    }

    /** Headers.Builder: {@code a(name, value)} add, {@code a()} build. */
    public static final class a {
        private final Headers.Builder builder = new Headers.Builder();

        public a a(String name, String value) {
            builder.add(name, value);
            return this;
        }

        public s_2 a() {
            return new s_2(builder.build());
        }
    }
}
