// Google sign-in under the shortened names the code uses: hands on to the served play-services-auth classes.
package b.h.a.b.b.a.h;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import b.h.a.b.s.g_2;

/** Shortened name of GoogleSignInClient: the options and context, handed to the served client. */
public class b_2 {
    /** context */
    public final Context a_4;
    /** options */
    public final GoogleSignInOptions c_3;

    public b_2(Activity activity, GoogleSignInOptions options) {
        a_4 = activity;
        c_3 = options;
    }

    /** Implementation mode: 1 fallback (old services), 2 Google Play services, 3 none. */
    public int c() {
        int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(a_4);
        if (availability == ConnectionResult.SUCCESS) {
            return 2;
        }
        return availability == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ? 1 : 3;
    }

    /** signOut */
    public g_2<Void> b() {
        return new g_2<>(GoogleSignIn.getClient(a_4, c_3).signOut());
    }
}
