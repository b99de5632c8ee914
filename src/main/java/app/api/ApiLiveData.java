/*
 * Exposes the outcome of one call as LiveData. The first time the data gains an active observer,
 * onActive hands the call a callback. Either callback path wraps its result in an ApiResponse and
 * posts it, so observers see a failure and a response in the same wrapper type.
 */
package app.api;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.vo.response.ApiResponse;

import java.util.concurrent.atomic.AtomicBoolean;

import s.b_2;
import s.d_2;
import s.u;

public class ApiLiveData extends LiveData {
    public final b_2 call;
    /**
     * Flips to true on the first activation, so observers leaving and coming back never give the
     * call a second callback.
     */
    public AtomicBoolean started = new AtomicBoolean(false);

    public ApiLiveData(LiveDataCallAdapter liveDataCallAdapter, b_2 call) {
        this.call = call;
    }

    /** Post the response from a background thread */
    public static void postResponse(ApiLiveData that, Object response) {
        // postValue rather than setValue, because the callbacks may run off the main thread;
        // observers receive the value later on the main thread.
        that.postValue(response);
    }
    public static void postFailure(ApiLiveData that, Object failure) {
        that.postValue(failure);
    }

    @Override
    public void onActive() {
        super.onActive();
        if (started.compareAndSet(false, true)) {
            // Enqueue the call once
            call.a(new d_2() {
                @Override
                public void onFailure(b_2 call, Throwable t) {
                    ApiLiveData.postFailure(ApiLiveData.this, new ApiResponse(t));
                }

                @Override
                public void onResponse(b_2 call, u response) {
                    ApiLiveData.postResponse(ApiLiveData.this, new ApiResponse(response));
                }
            });
        }
    }
}
