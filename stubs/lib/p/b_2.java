package p;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Replaces OkHttp 3's Authenticator under its shortened name; {@code a(route, response)} answers a
 * challenge with the request to retry, or null.
 */
public interface b_2 extends Authenticator {
    z a(e0 route, c0 response);

    @Override
    default Request authenticate(Route route, Response response) {
        z retry = a(route == null ? null : new e0(route), new c0(response));
        return retry == null ? null : retry.e;
    }
}
