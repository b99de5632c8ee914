// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.s;

import androidx.annotation.NonNull;

/** Shortened name of OnCompleteListener. */
public interface c<T> {
    /** onComplete */
    void a(@NonNull g_2<T> task);
}
