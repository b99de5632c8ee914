package app.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks a field as it is typed: empty shows the required message; shorter than the minimum length
 * or holding anything but letters and digits shows the invalid message; otherwise no error.
 */
public class FieldValidatorWatcher implements TextWatcher {

    public final int minLength;
    public final TextInputLayout layout;
    public final String requiredMessage;
    public final String invalidMessage;

    public FieldValidatorWatcher(int minLength, TextInputLayout layout, String requiredMessage, String invalidMessage) {
        this.minLength = minLength;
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
        } else if (text.length() < minLength || !text.matches("[\\p{L}\\p{N}]+")) {
            layout.setError(invalidMessage);
        } else {
            layout.setError(null);
        }
    }
}
