// Play services under the shortened names the code uses: hands on to the served play-services classes.
package b.h.a.b.l.k;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/** Shortened name of BitmapDescriptorFactory. */
public final class b_2 {
    private b_2() {
    }

    /** defaultMarker(hue) */
    public static BitmapDescriptor a(float hue) {
        return BitmapDescriptorFactory.defaultMarker(hue);
    }
}
