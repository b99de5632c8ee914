/*
 * Builds a LiveDataCallAdapter only for a declared type whose class is LiveData. The type at index
 * 0 of that LiveData must resolve to ApiResponse and be parameterized itself. The type at index 0
 * of that ApiResponse becomes the adapter's response type. Anything other than LiveData gets null,
 * while LiveData with the wrong content is rejected with IllegalArgumentException.
 */
package app.api;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.vo.response.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import s.c;
import s.v;
import s.x;

public class LiveDataCallAdapterFactory extends c.a {
    @Override
    public c<?, ?> a(Type type, Annotation[] annotations, v retrofit) {
        Class<?> rawType = x.c(type);
        // Ignore types other than LiveData
        if (rawType != LiveData.class) {
            return null;
        }

        // The cast assumes type is parameterized; a raw LiveData makes it throw
        // ClassCastException.
        Type observableType = x.a(0, (ParameterizedType) type);
        Class resourcecype = x.c(observableType);
        if (resourcecype != ApiResponse.class) {
            throw new IllegalArgumentException("type must be a resource");
        }

        // Checked after the ApiResponse test, so a raw ApiResponse passes that test and is
        // rejected here.
        if (!(observableType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }

        Type responseType =
                x.a(0, (ParameterizedType) observableType);

        return new LiveDataCallAdapter<>(responseType);
    }
}
