// Google sign-in under the shortened names the code uses: hands on to the served play-services-auth classes.
package b.h.a.b.b.a.h.d;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzh;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import b.h.a.b.b.a.h.GoogleSignInResult;

/** Shortened name of the sign-in helper: the sign-in intent and the result read back from it. */
public final class h_2 {
    /** logger */
    public static final Logger a = new Logger();

    private h_2() {
    }

    /** The sign-in intent of the served client. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        return GoogleSignIn.getClient(context, options).getSignInIntent();
    }

    /** getSignInResultFromIntent */
    public static GoogleSignInResult a(Intent data) {
        com.google.android.gms.auth.api.signin.GoogleSignInResult result = zzh.getSignInResultFromIntent(data);
        if (result == null) {
            return new GoogleSignInResult(null, new Status(CommonStatusCodes.INTERNAL_ERROR));
        }
        return new GoogleSignInResult(result.getSignInAccount(), result.getStatus());
    }

    public static final class Logger {
        /** d */
        public void a(String message) {
            Log.d("GoogleSignInCommon", message);
        }
    }
}
