// Replaces the Facebook login SDK (not served; facebook-core is): a plain sign-in stand-in that reports cancel unless a test sets a result.
package b.f.a0;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;

import java.util.Collection;

import b.f.FacebookCallback;

/** Shortened package of LoginManager: there is no login service here; a login ends in cancel unless a test set a result. */
public class LoginManager {
    private static LoginManager instance;
    private static LoginResult resultForTests;
    private FacebookCallback<LoginResult> callback;
    public boolean loggedIn;

    /** getInstance */
    public static synchronized LoginManager b() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** What the next login gives; null ends it in cancel. */
    public static void setResultForTests(LoginResult result) {
        resultForTests = result;
    }

    /** logInWithReadPermissions: the result comes after the caller has registered its callback */
    public void b(Fragment fragment, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            LoginResult result = resultForTests;
            if (result != null) {
                loggedIn = true;
                callback.onSuccess(result);
            } else {
                callback.onCancel();
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** logOut */
    public void a() {
        loggedIn = false;
    }
}
