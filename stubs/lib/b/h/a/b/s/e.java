// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.s;

/** Shortened name of OnSuccessListener. */
public interface e<T> {
    /** onSuccess */
    void a(T result);
}
