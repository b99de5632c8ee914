/*
 * After each edit, sets the special-character error, else the length error, else clears the error.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks a field while it is typed: letters and digits only, and at least the minimum length.
 */
public class FieldValidatorWatcher implements TextWatcher {
    public final int minLength;
    public final TextInputLayout layout;
    public final String lengthError;
    public final String specialCharError;

    public FieldValidatorWatcher(int minLength, TextInputLayout layout, String lengthError,
                                 String specialCharError) {
        this.minLength = minLength;
        this.layout = layout;
        this.lengthError = lengthError;
        this.specialCharError = specialCharError;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // The character rule is checked first, so "ab!" gets the special-character error even when
        // also too short. An empty text passes this test and falls through to the length check.
        if (!text.matches("[A-Za-z0-9]*")) {
            layout.setError(specialCharError);
        } else if (text.length() < minLength) {
            layout.setError(lengthError);
        } else {
            layout.setError(null);
        }
    }
}
