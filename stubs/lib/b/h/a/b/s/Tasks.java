// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.s;

/** Tasks under its own name in the shortened package: finished tasks. */
public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(com.google.android.gms.tasks.Tasks.forResult(result));
    }

    public static <T> Task<T> forException(Exception e) {
        return new Task<>(com.google.android.gms.tasks.Tasks.<T>forException(e));
    }
}
