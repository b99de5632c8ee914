/*
 * Sets or clears the layout's error after each edit from two checks, emptiness first.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks the sign-in name while it is typed: it may not be left empty nor hold spaces.
 */
public class UserNameWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final String emptyError;
    public final String invalidError;

    public UserNameWatcher(TextInputLayout layout, String emptyError, String invalidError) {
        this.layout = layout;
        this.emptyError = emptyError;
        this.invalidError = invalidError;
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
        // Text of spaces only, e.g. "   ", counts as empty rather than invalid.
        if (text.trim().isEmpty()) {
            layout.setError(emptyError);
        } else if (text.contains(" ")) {
            layout.setError(invalidError);
        } else {
            layout.setError(null);
        }
    }
}
