// Replaces the Facebook login SDK (not served; facebook-core is): a plain sign-in stand-in that reports cancel unless a test sets a result.
package b.f;

import com.facebook.FacebookException;

/** Told how a login ended. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
