package s;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Replaces Retrofit 2's CallAdapter under its shortened name: {@code a()} responseType,
 * {@code a(call)} adapt (handed the call as {@link b_2}).
 */
public interface c<R, T> {
    Type a();

    T a(b_2<R> call);

    /** CallAdapter.Factory: {@code a(returnType, annotations, retrofit)} is get. It is a library factory too. */
    abstract class a extends CallAdapter.Factory {
        public abstract c<?, ?> a(Type returnType, Annotation[] annotations, v retrofit);

        @Override
        public final CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            final c<Object, Object> adapter = (c<Object, Object>) a(returnType, annotations, new v(retrofit));
            if (adapter == null) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.a();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    return adapter.a(new b_2<>(call));
                }
            };
        }
    }
}
