package s;

import retrofit2.Response;

/**
 * Retrofit 2's Callback as some sources name it (package {@code s}); it is handed {@link s.Call} and
 * {@link s.Response}. It is a library Callback too.
 */
public interface Callback<T> extends retrofit2.Callback<T> {
    void onResponse(Call<T> call, s.Response<T> response);

    void onFailure(Call<T> call, Throwable t);

    @Override
    default void onResponse(retrofit2.Call<T> call, Response<T> response) {
        onResponse(new Call<T>(call), new s.Response<>(response));
    }

    @Override
    default void onFailure(retrofit2.Call<T> call, Throwable t) {
        onFailure(new Call<T>(call), t);
    }
}
