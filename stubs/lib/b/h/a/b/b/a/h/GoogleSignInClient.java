// Google sign-in under the shortened names the code uses: hands on to the served play-services-auth classes.
package b.h.a.b.b.a.h;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** GoogleSignInClient under its own name in the shortened package. */
public class GoogleSignInClient extends b_2 {
    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        super(activity, options);
    }
}
