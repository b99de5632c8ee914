// Replaces the Facebook login SDK (not served; facebook-core is): a plain sign-in stand-in that reports cancel unless a test sets a result.
package b.f.a0;

import com.facebook.AccessToken;

import java.util.Set;

/** Shortened package of LoginResult: the token a login gave. */
public class LoginResult {
    /** accessToken */
    public final AccessToken a;
    public final Set<String> recentlyGrantedPermissions;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions) {
        a = accessToken;
        this.recentlyGrantedPermissions = recentlyGrantedPermissions;
    }
}
