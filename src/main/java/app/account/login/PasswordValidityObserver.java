/*
 * Observer that shows the password warning on the fragment's passwordLayout when it receives
 * false. True leaves any current error in place, and the value must be a non-null Boolean.
 */
package app.account.login;

import androidx.lifecycle.Observer;

import com.hubbleconnected.hubbleready.R;

public class PasswordValidityObserver implements Observer {
    public final SignUpPasswordFragment fragment;

    public PasswordValidityObserver(SignUpPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        if (!((Boolean) obj).booleanValue()) {
            this.fragment.binding.passwordLayout.setError(this.fragment.getText(R.string.password_warning_message));
        }
    }
}
