package app.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import timber.log.Timber;

/**
 * First interceptor of the MainApi client: logs each failed response with the server's
 * X-Response-Code, and hands the response on unchanged.
 */
public class ErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            Timber.e("%s %s -> %d (%s)", chain.request().method(), chain.request().url(),
                    response.code(), response.header("X-Response-Code"));
        }
        return response;
    }
}
