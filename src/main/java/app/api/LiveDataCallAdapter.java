/*
 * Keeps the response type chosen by LiveDataCallAdapterFactory and turns each call object into a
 * fresh ApiLiveData that hands it a callback on first activation.
 */
package app.api;

import java.lang.reflect.Type;

import s.b_2;
import s.c;

public class LiveDataCallAdapter<R> implements c {
    public final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return responseType;
    }

    @Override
    public Object a(b_2 call) {
        // Wraps the call representation into a livedata representation
        return new ApiLiveData(this, call);
    }
}
