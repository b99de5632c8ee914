package app.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks the sign-in name (an e-mail address) as it is typed: empty shows the required message,
 * anything that is not an e-mail address the invalid message.
 */
public class UserNameWatcher implements TextWatcher {

    public final TextInputLayout layout;
    public final String requiredMessage;
    public final String invalidMessage;

    public UserNameWatcher(TextInputLayout layout, String requiredMessage, String invalidMessage) {
        this.layout = layout;
        this.requiredMessage = requiredMessage;
        this.invalidMessage = invalidMessage;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        if (TextUtils.isEmpty(text)) {
            layout.setError(requiredMessage);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            layout.setError(invalidMessage);
        } else {
            layout.setError(null);
        }
    }
}
