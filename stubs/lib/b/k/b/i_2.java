package b.k.b;

import android.content.Context;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncSSLSocketMiddleware;
import com.koushikdutta.ion.Ion;
import javax.net.ssl.TrustManager;

/**
 * Replaces Ion under its shortened name: {@code b(context)} getDefault (its {@code a_4} is the HTTP
 * client, whose {@code b_5} is the SSL middleware, {@code a(trustManagers)} setTrustManagers);
 * {@code c(context)} starts a request ({@link l_2}).
 */
public final class i_2 {
    public final Client a_4;

    private i_2(Ion ion) {
        this.a_4 = new Client(ion.getHttpClient());
    }

    public static i_2 b(Context context) {
        return new i_2(Ion.getDefault(context));
    }

    public static l_2 c(Context context) {
        return new l_2(context);
    }

    /** AsyncHttpClient: {@code b_5} is its SSL socket middleware. */
    public static final class Client {
        public final Ssl b_5;

        Client(AsyncHttpClient client) {
            this.b_5 = new Ssl(client.getSSLSocketMiddleware());
        }
    }

    /** AsyncSSLSocketMiddleware: {@code a(trustManagers)} is setTrustManagers. */
    public static final class Ssl {
        private final AsyncSSLSocketMiddleware middleware;

        Ssl(AsyncSSLSocketMiddleware middleware) {
            this.middleware = middleware;
        }

        public void a(TrustManager[] trustManagers) {
            middleware.setTrustManagers(trustManagers);
        }
    }
}
