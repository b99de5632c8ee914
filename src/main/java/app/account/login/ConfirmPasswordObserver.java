/*
 * Observer that does nothing on true. On false it puts an error on the fragment's emailLayout,
 * which the password fragment uses as the confirm-password field.
 */
package app.account.login;

import androidx.lifecycle.Observer;

import com.hubbleconnected.hubbleready.R;

public class ConfirmPasswordObserver implements Observer {
    public final SignUpPasswordFragment fragment;

    public ConfirmPasswordObserver(SignUpPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The value must be a non-null Boolean because it is cast and unboxed.
        if (!((Boolean) obj).booleanValue()) {
            // An empty or missing password shows the general password warning. A non-empty
            // password whose text differs from emailInput shows the mismatch warning, and
            // otherwise no error is set.
            if (this.fragment.binding.passwordInput.getText() == null || this.fragment.binding.passwordInput.getText().toString().isEmpty()) {
                this.fragment.binding.emailLayout.setError(this.fragment.getText(R.string.password_warning_message));
            } else if (this.fragment.binding.emailInput.getText() != null && !this.fragment.binding.emailInput.getText().equals(this.fragment.binding.passwordInput.getText())) {
                this.fragment.binding.emailLayout.setError(this.fragment.getText(R.string.password_confirm_warning));
            }
        }
    }
}
