/*
 * Hands every call to the wrapped library Call; clone wraps the library's clone again, so the copy
 * keeps the shortened type.
 */
package s;

import java.io.IOException;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces Retrofit 2's Call under its shortened name, around a library Call: {@code a(callback)}
 * enqueues. It is a library Call too.
 */
public class b_2<T> implements Call<T> {
    private final Call<T> call;

    @SuppressWarnings("unchecked")
    public b_2(Call<?> call) {
        this.call = (Call<T>) call;
    }

    public void a(Callback<T> callback) {
        call.enqueue(callback);
    }

    @Override
    public Response<T> execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        call.enqueue(callback);
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public b_2<T> clone() {
        return new b_2<>(call.clone());
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public okio.Timeout timeout() {
        return call.timeout();
    }
}
