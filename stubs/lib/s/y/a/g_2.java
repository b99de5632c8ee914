package s.y.a;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Replaces retrofit's RxJava2CallAdapterFactory under its shortened name, for the shortened RxJava
 * types the API interfaces return ({@code k.a.p_2} Single, {@code k.a.j_2} Observable, {@code k.a.c}
 * Flowable): each runs the call when subscribed and emits the body, or fails with HttpException.
 * Calls run synchronously on the subscribing thread (the only form the sources ask for); a scheduler
 * given here subscribes on it.
 */
public final class g_2 extends CallAdapter.Factory {
    private final Scheduler scheduler;

    public g_2(Scheduler scheduler, boolean isAsync) {
        this.scheduler = scheduler;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final Class<?> rawType = getRawType(returnType);
        if (rawType != k.a.p_2.class && rawType != k.a.j_2.class && rawType != k.a.c.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized");
        }
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Object adapt(final Call<Object> call) {
                Callable<Object> body = () -> {
                    Response<Object> response = call.clone().execute();
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new HttpException(response);
                    }
                    return response.body();
                };
                if (rawType == k.a.p_2.class) {
                    Single<Object> single = Single.fromCallable(body);
                    return new k.a.p_2<>(scheduler == null ? single : single.subscribeOn(scheduler));
                }
                if (rawType == k.a.j_2.class) {
                    Observable<Object> observable = Observable.fromCallable(body);
                    return new k.a.j_2<>(scheduler == null ? observable : observable.subscribeOn(scheduler));
                }
                Flowable<Object> flowable = Flowable.fromCallable(body);
                return new k.a.c<>(scheduler == null ? flowable : flowable.subscribeOn(scheduler));
            }
        };
    }
}
