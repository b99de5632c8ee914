package b.k.b;

import android.content.Context;
import b.k.b.j0.a;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Replaces Ion's request builder (IonRequestBuilder) under its shortened name. The sources set its
 * fields, then ask for a result; the library request is built then: {@code a(method, url)} load,
 * {@code g} noCache, {@code i} timeout (ms), {@code q}/{@code r} logging tag and level,
 * {@code o} progress, {@code b()} the headers; {@code a(file)} write, {@code a()} asString,
 * {@code a(r_2)} asByteArray.
 */
public final class l_2 {
    private final Context context;
    private String method;
    private String url;
    private final Headers headers = new Headers();
    public boolean g;
    public int i;
    public String q;
    public int r;
    public a0 o;

    l_2(Context context) {
        this.context = context;
    }

    public l_2 a(String method, String url) {
        this.method = method;
        this.url = url;
        return this;
    }

    public Headers b() {
        return headers;
    }

    public a<File> a(File file) {
        return new a<>(request().write(file));
    }

    public a<String> a() {
        return new a<>(request().asString());
    }

    public a<byte[]> a(r_2 bytes) {
        return new a<>(request().asByteArray());
    }

    private Builders.Any.B request() {
        Builders.Any.B builder = Ion.with(context).load(method, url);
        if (g) {
            builder.noCache();
        }
        if (i > 0) {
            builder.setTimeout(i);
        }
        if (q != null) {
            builder.setLogging(q, r);
        }
        if (o != null) {
            builder.progress(o);
        }
        for (int n = 0; n < headers.names.size(); n++) {
            builder.setHeader(headers.names.get(n), headers.values.get(n));
        }
        return builder;
    }

    /** The request's headers: {@code b(name, value)} sets one. */
    public static final class Headers {
        final List<String> names = new ArrayList<>();
        final List<String> values = new ArrayList<>();

        public Headers b(String name, String value) {
            names.add(name);
            values.add(value);
            return this;
        }
    }
}
