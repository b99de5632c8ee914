// Google sign-in under the shortened names the code uses: hands on to the served play-services-auth classes.
package b.h.a.b.b.a.h;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/** GoogleSignInResult in the shortened package. */
public class GoogleSignInResult {
    /** status */
    public final Status a;
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        a = status;
    }

    /** getSignInAccount */
    public GoogleSignInAccount a() {
        return account;
    }
}
