package s;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces Retrofit 2's Callback under its shortened name; it is handed the call and response under
 * their shortened names ({@link b_2}, {@link u}). It is a library Callback too.
 */
public interface d_2<T> extends Callback<T> {
    void onResponse(b_2<T> call, u<T> response);

    void onFailure(b_2<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        onResponse(new b_2<T>(call), new u<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        onFailure(new b_2<T>(call), t);
    }
}
