package p;

import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import p.h0.f.g_2;

/** Replaces OkHttp 3's OkHttpClient under its shortened name, around a library client. */
public final class x {
    public final OkHttpClient a;

    x(OkHttpClient client) {
        this.a = client;
    }

    /**
     * OkHttpClient.Builder: {@code a(interceptor)} addInterceptor (the interceptor is handed a
     * {@link g_2} chain), {@code a(authenticator)}, {@code a(socketFactory, trustManager)}
     * sslSocketFactory, {@code c(time, unit)} connectTimeout, {@code b(time, unit)} readTimeout,
     * {@code a()} build.
     */
    public static final class b_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public b_2 a(final Interceptor interceptor) {
            builder.addInterceptor(chain -> interceptor.intercept(new g_2(chain)));
            return this;
        }

        public b_2 a(Authenticator authenticator) {
            builder.authenticator(authenticator);
            return this;
        }

        public b_2 a(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
            builder.sslSocketFactory(socketFactory, trustManager);
            return this;
        }

        public b_2 c(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public b_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public x a() {
            return new x(builder.build());
        }
    }
}
