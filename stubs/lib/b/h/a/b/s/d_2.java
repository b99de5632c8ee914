// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.s;

import androidx.annotation.NonNull;

/** Shortened name of OnFailureListener. */
public interface d_2 {
    /** onFailure */
    void a(@NonNull Exception e);
}
