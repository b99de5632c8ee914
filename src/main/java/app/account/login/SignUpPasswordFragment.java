/*
 * Password step of sign-up. It inflates fragment_confirm_password and binds it to the
 * SignUpViewModel scoped to the activity, the same instance the user-details page gets. A rule
 * watcher on passwordLayout checks length, sameness with the username and character classes, and
 * sets the view model's terms-shown flag. A confirm watcher on emailLayout checks that password
 * and confirm password match, and sets the terms-dialog flag. Two LiveData observers write error
 * messages whenever getTermsShownData or getTermsShown reports false.
 */
package app.account.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.BaseHubbleFragment;
import app.databinding2.SignUpBinding6;
import app.di.component.Injectable;

import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.hubbleconnected.hubbleready.R;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class SignUpPasswordFragment extends BaseHubbleFragment implements Injectable {
    /**
     * Set in onCreateView; both observers reach the layouts through this field, so it must be
     * assigned before they fire.
     */
    public SignUpBinding6 binding;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public SignUpViewModel viewModel;

    /**
     * Attaches the confirm-password check to the given layout's EditText, or does nothing when the
     * layout has no EditText.
     */
    public void addConfirmPasswordWatcher(TextInputLayout editText) {
        if (editText.getEditText() != null) {
            editText.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is skipped, so clearing the field leaves the flag and any error
                    // as they were.
                    if (s != null && s.length() > 0) {
                        // The match is judged on the view model's password and confirm password,
                        // not on s; a null password counts as a mismatch.
                        if (viewModel.getPassword() != null && viewModel.getPassword().equals(viewModel.getConfirmPassword())) {
                            viewModel.setTermsDialogShown(true);
                            editText.setError(null);
                            editText.bringToFront();
                        } else {
                            viewModel.setTermsDialogShown(false);
                            editText.setError(getText(R.string.password_confirm_warning));
                            editText.bringToFront();
                        }
                    }
                }
            });
        }
    }

    /**
     * Attaches the password rules to the given layout's EditText. The checks run in order, and the
     * first failing one sets the error and clears the terms-shown flag.
     */
    public void addPasswordRuleWatcher(TextInputLayout editText) {
        if (editText.getEditText() != null) {
            editText.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null && s.length() != 0) {
                        // Length is checked on the typed text: 7 characters fail here, and so do
                        // 31.
                        if (s.length() < 8 || s.length() > 30) {
                            viewModel.setTermsShown(false);
                            editText.setError(getText(R.string.password_warning_message));
                            editText.bringToFront();
                        } else if (viewModel.getPassword() != null && viewModel.getPassword().equals(viewModel.getUsername())) {
                            viewModel.setTermsShown(false);
                            editText.setError(getText(R.string.password_not_same_username));
                            editText.bringToFront();
                        } else if (!Pattern.compile("((?=.*[a-z])(?=.*\\d)(?!.*\\s)(?=.*[A-Z]).{8,30})").matcher(s).find()) {
                            viewModel.setTermsShown(false);
                            editText.setError(getText(R.string.password_warning_message));
                            editText.bringToFront();
                        } else {
                            viewModel.setTermsShown(true);
                            editText.setError(null);
                            editText.bringToFront();
                            // Also clears a mismatch error left on the confirm field when the
                            // confirm value already equals the new valid password.
                            if (viewModel.getPassword() != null && viewModel.getConfirmPassword() != null && viewModel.getPassword().equals(viewModel.getConfirmPassword())) {
                                viewModel.setTermsDialogShown(true);
                                binding.emailLayout.setError(null);
                            }
                        }
                    }
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoping to the activity lets every sign-up page share this view model instance and its
        // entered values.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SignUpViewModel.class);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_confirm_password,
                container,
                false
        );
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The watchers and observers use viewModel and binding, so they are attached only after
        // both are assigned above.
        addPasswordRuleWatcher(binding.passwordLayout);
        addConfirmPasswordWatcher(binding.emailLayout);
        binding.setRegisterResult(viewModel.getRegisterResult());
        // Both observers are tied to the fragment's own lifecycle (this), not to its view
        // lifecycle.
        viewModel.getTermsShownData().observe(this, new PasswordValidityObserver(this));
        viewModel.getTermsShown().observe(this, new ConfirmPasswordObserver(this));

        return binding.getRoot();
    }
}
