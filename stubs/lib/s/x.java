package s;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Replaces Retrofit 2's type helpers under their shortened name: {@code c(type)} getRawType,
 * {@code a(index, type)} getParameterUpperBound.
 */
public final class x {
    private x() {
    }

    public static Class<?> c(Type type) {
        return Types.raw(type);
    }

    public static Type a(int index, ParameterizedType type) {
        return Types.bound(index, type);
    }

    /** Reaches the helpers that Retrofit keeps for its factories. */
    private abstract static class Types extends CallAdapter.Factory {
        @Override
        public abstract CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit);

        static Class<?> raw(Type type) {
            return getRawType(type);
        }

        static Type bound(int index, ParameterizedType type) {
            return getParameterUpperBound(index, type);
        }
    }
}
