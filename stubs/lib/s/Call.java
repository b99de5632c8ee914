package s;

/** Retrofit 2's Call as some sources name it (package {@code s}); the same as {@link b_2}. */
public class Call<T> extends b_2<T> {
    public Call(retrofit2.Call<?> call) {
        super(call);
    }
}
