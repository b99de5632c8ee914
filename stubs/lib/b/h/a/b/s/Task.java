// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.s;

import androidx.annotation.NonNull;

/** Task under its own name in the shortened package. */
public class Task<T> extends g_2<T> {
    public Task(@NonNull com.google.android.gms.tasks.Task<T> task) {
        super(task);
    }
}
