// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.k;

import com.google.android.gms.location.LocationResult;

/** Shortened name of LocationCallback. */
public class e extends com.google.android.gms.location.LocationCallback {
    @Override
    public void onLocationResult(LocationResult result) {
        a(result);
    }

    /** onLocationResult */
    public void a(LocationResult result) {
    }
}
