// Google sign-in under the shortened names the code uses: hands on to the served play-services-auth classes.
package b.h.a.b.b.a.h;

/** Shortened name of the table from a sign-in client's implementation mode (1 fallback, 2 services, 3 none) to its case. */
public final class i_2 {
    public static final int[] a = {1, 2, 3};

    private i_2() {
    }
}
