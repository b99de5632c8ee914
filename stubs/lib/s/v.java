package s;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Replaces Retrofit 2's Retrofit under its shortened name, around a library Retrofit; {@code a(type)} is create. */
public final class v {
    public final Retrofit c;

    public v(Retrofit retrofit) {
        this.c = retrofit;
    }

    public <T> T a(Class<T> service) {
        return c.create(service);
    }

    /**
     * Retrofit.Builder: {@code a(url)} baseUrl, {@code a(converterFactory)}, {@code a(callAdapterFactory)},
     * {@code a(client)}, {@code a()} build.
     */
    public static final class b_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        public b_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public b_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public b_2 a(CallAdapter.Factory factory) {
            builder.addCallAdapterFactory(factory);
            return this;
        }

        public b_2 a(p.x client) {
            builder.client(client.a);
            return this;
        }

        public v a() {
            return new v(builder.build());
        }
    }
}
