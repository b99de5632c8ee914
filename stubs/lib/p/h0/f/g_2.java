/*
 * Passes every call to the wrapped library chain, so its checks and timeouts apply unchanged; the
 * with-timeout methods give back the library chain, not this wrapper.
 */
package p.h0.f;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import p.z;

/**
 * Replaces OkHttp 3's interceptor chain (RealInterceptorChain) under its shortened name, around the
 * library chain: {@code f} is the request, {@code a(request)} proceeds.
 */
public final class g_2 implements Interceptor.Chain {
    private final Interceptor.Chain chain;
    public final z f;

    public g_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.f = new z(chain.request());
    }

    public Response a(z request) throws IOException {
        return chain.proceed(request.e);
    }

    @Override
    public Request request() {
        return chain.request();
    }

    @Override
    public Response proceed(Request request) throws IOException {
        return chain.proceed(request);
    }

    @Override
    public Connection connection() {
        return chain.connection();
    }

    @Override
    public Call call() {
        return chain.call();
    }

    @Override
    public int connectTimeoutMillis() {
        return chain.connectTimeoutMillis();
    }

    @Override
    public Interceptor.Chain withConnectTimeout(int timeout, TimeUnit unit) {
        return chain.withConnectTimeout(timeout, unit);
    }

    @Override
    public int readTimeoutMillis() {
        return chain.readTimeoutMillis();
    }

    @Override
    public Interceptor.Chain withReadTimeout(int timeout, TimeUnit unit) {
        return chain.withReadTimeout(timeout, unit);
    }

    @Override
    public int writeTimeoutMillis() {
        return chain.writeTimeoutMillis();
    }

    @Override
    public Interceptor.Chain withWriteTimeout(int timeout, TimeUnit unit) {
        return chain.withWriteTimeout(timeout, unit);
    }
}
