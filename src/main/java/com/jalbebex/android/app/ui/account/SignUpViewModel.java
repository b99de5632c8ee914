/*
 * Holds the sign-up form as LiveData fields and checks the user name and e-mail with the server
 * when their inputs lose focus. submitRegistration validates every field in a fixed order and
 * stops at the first failure with a snackbar. When all checks pass it posts a Register to
 * registerRequest. The switchMap built in the constructor turns each new request into a
 * repository.registerUser call, whose result registerResult emits. The setters reset the per-field
 * "checking" flags so that a changed value is queried again. showTermsDialog shows the terms
 * dialog bound to a view model and routes to sign-up once the terms are accepted.
 */
package com.jalbebex.android.app.ui.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.databinding2.SignUpBinding7;
import app.network.connect.NetworkUtils;
import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils;
import app.data.repository.AccountRepository;
import app.api.NullLiveData;
import app.api.ObjectUtils;

import com.jalbebex.android.app.ui.URLSpanNoUnderline;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Register;
import com.jalbebex.sdk.model.vo.response.BoolStatusResponse;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.hubbleconnected.hubbleready.R;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class SignUpViewModel extends ViewModel {

    public AccountRepository repository;

    /**
     * Each new value drives the switchMap built in the constructor. A null value maps to
     * NullLiveData, and an equal request is never posted again.
     */
    public final MutableLiveData<Register> registerRequest = new MutableLiveData<>();

    /**
     * Built once in the constructor. Like any switchMap result, it calls the repository only while
     * something observes it.
     */
    public LiveData<Resource<RegisterResponse>> registerResult;

    public MutableLiveData<String> username = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    /**
     * Both existence flags start false, so submitRegistration can unbox them before any server
     * answer arrives. Each holds the last answer for its field.
     */
    public MutableLiveData<Boolean> usernameExists = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> emailExists = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> termsAccepted = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> termsRequired = new MutableLiveData<>(true);
    public MutableLiveData<String> hint = new MutableLiveData<>();
    public MutableLiveData<String> extra = new MutableLiveData<>();

    /**
     * Set just before each new request is posted. getTimestamp unboxes it, so call that only after
     * a request has been posted.
     */
    public MutableLiveData<Long> registerTimestamp = new MutableLiveData<>();

    public MutableLiveData<Boolean> inProgress = new MutableLiveData<>();


    public MutableLiveData<Boolean> termsShown = new MutableLiveData<>();
    public MutableLiveData<Boolean> termsDialogShown = new MutableLiveData<>();

    /**
     * True once a server answer has been stored for the current value. setUsername and setEmail
     * put the matching flag back to false when the text changes, so the next focus loss queries
     * again.
     */
    public boolean usernameChecking = false;
    public boolean emailChecking = false;

    /**
     * Allows only ASCII letters, digits, dot, hyphen and underscore. Because of the * quantifier,
     * an empty string also matches, so this pattern enforces no length. For example, "jo.e-1"
     * matches, while "jo e" fails at the space.
     */
    public Pattern usernamePattern = Pattern.compile("^[0-9a-zA-Z\\.\\-\\_]*$");

    // On focus loss, asks the server whether the entered user name is already taken
    public View.OnFocusChangeListener usernameFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            String name = username.getValue();
            // The query runs only when focus leaves the field, the name is non-null and valid, and
            // no answer is stored yet. Every other case, including gaining focus, resets
            // usernameExists to false.
            if (name != null && !hasFocus && !isUsernameChecking() && DeviceUtils.isValidUsername(name)) {

                LiveData<Resource<BoolStatusResponse>> status = repository.getBoolStatus(name);

                Observer<Resource<BoolStatusResponse>> observer = new Observer<Resource<BoolStatusResponse>>() {
                    @Override
                    public void onChanged(Resource<BoolStatusResponse> boolStatusResponseResource) {
                        if (boolStatusResponseResource != null && boolStatusResponseResource.data != null) {
                            usernameExists.setValue(boolStatusResponseResource.data.getData());
                            // After a reply with data, later focus losses on the same name skip
                            // the server until setUsername changes it.
                            setUsernameChecking(true);

                        }
                    }
                };

                // observeForever needs no LifecycleOwner, and this listener has none to offer.
                status.observeForever(observer);
            } else {
                usernameExists.setValue(false);
            }
        }
    };

    // On focus loss, asks the server whether the entered e-mail is already registered
    public View.OnFocusChangeListener emailFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            String e = email.getValue();
            // Follows the same gate as the user name check: the field lost focus, the value is
            // non-null and valid, and no answer is stored. Otherwise emailExists falls back to
            // false.
            if (e != null && !hasFocus && !isEmailChecking() && DeviceUtils.isValidEmail(e)) {
                LiveData<Resource<BoolStatusResponse>> status = repository.getBoolStatus(e);
                Observer<Resource<BoolStatusResponse>> observer = new Observer<Resource<BoolStatusResponse>>() {
                    @Override
                    public void onChanged(Resource<BoolStatusResponse> boolStatusResponseResource) {
                        if (boolStatusResponseResource != null && boolStatusResponseResource.data != null) {
                            emailExists.setValue(boolStatusResponseResource.data.getData());
                            // Stops repeat queries for this address until setEmail stores a
                            // different one.
                            setEmailChecking(true);
                        }
                    }
                };

                status.observeForever(observer);
            } else {
                emailExists.setValue(false);
            }
        }
    };

    @Inject
    public SignUpViewModel(AccountRepository repository) {
        this.repository = repository;
        // Each emission of registerRequest swaps the source to a fresh registerUser call. The null
        // posted by onCleared maps to NullLiveData, so no registration starts.
        registerResult = Transformations.switchMap(registerRequest, register -> {
            if (register == null) {
                return new NullLiveData();
            }
            return this.repository.registerUser(register);
        });

    }

    public MutableLiveData<Boolean> getTermsDialogShown() {
        return termsDialogShown;
    }

    public MutableLiveData<Boolean> getTermsDialogShownData() {
        return termsDialogShown;
    }

    /**
     * termsDialogShown starts without a value, so this returns false until something sets it.
     * getTermsShownValue applies the same default.
     */
    public Boolean getTermsDialogShownValue() {
        return termsDialogShown.getValue() != null ? termsDialogShown.getValue() : false;
    }

    public MutableLiveData<Boolean> getTermsAccepted() {
        return termsAccepted;
    }

    public MutableLiveData<Boolean> getTermsShown() {
        return termsShown;
    }

    public MutableLiveData<Boolean> getTermsShownData() {
        return termsShown;
    }

    public Boolean getTermsShownValue() {
        return termsShown.getValue() != null ? termsShown.getValue() : false;
    }

    public void setHint(String hint) {
        this.hint.setValue(hint);
    }

    public String getUsername() {
        return this.username.getValue();
    }

    public void setUsername(String username) {
        // An unchanged non-empty value returns early, so observers are not notified again and the
        // checking flag survives. For example, "bob" then "bob" returns here, but "" then ""
        // passes the guard and stores the value again.
        if (!TextUtils.isEmpty(username) && username.equals(this.username.getValue())) {
            return;
        }

        this.username.setValue(username);
        // A new name invalidates the stored availability answer, so the next focus loss asks the
        // server again.
        setUsernameChecking(false);
    }

    public String getEmail() {
        return this.email.getValue();
    }


    public MutableLiveData<Boolean> getUsernameExistsData() {
        return usernameExists;
    }


    public void setEmail(String email) {
        // Same guard as setUsername. Resetting emailChecking makes the next focus loss re-query
        // the new address.
        if (!TextUtils.isEmpty(email) && email.equals(this.email.getValue())) {
            return;
        }

        this.email.setValue(email);
        setEmailChecking(false);
    }

    public String getPassword() {
        return password.getValue();
    }

    public void setPassword(String password) {
        // Same unchanged-value guard as the other setters, but there is no server flag to reset.
        if (!TextUtils.isEmpty(password) && password.equals(this.password.getValue())) {
            return;
        }
        this.password.setValue(password);
    }

    public String getConfirmPassword() {
        return confirmPassword.getValue();
    }

    public void setConfirmPassword(String confirmPassword) {
        if (!TextUtils.isEmpty(confirmPassword) && confirmPassword.equals(this.confirmPassword.getValue())) {
            return;
        }
        this.confirmPassword.setValue(confirmPassword);
    }


    public MutableLiveData<Boolean> getEmailExistsData() {
        return emailExists;
    }

    public boolean isTermsRequired() {
        return termsRequired.getValue();
    }

    public void setTermsRequired(boolean termsRequired) {
        this.termsRequired.setValue(!termsRequired);
    }

    public void setEmailExists(boolean exists) {
        emailExists.setValue(exists);
    }

    public void setUsernameExists(boolean exists) {
        usernameExists.setValue(exists);
    }

    public boolean isUsernameChecking() {
        return usernameChecking;
    }

    public void setUsernameChecking(boolean checking) {
        this.usernameChecking = checking;
    }

    public boolean isEmailChecking() {
        return emailChecking;
    }

    public void setEmailChecking(boolean emailChecking) {
        this.emailChecking = emailChecking;
    }



    @Override
    public void onCleared() {
        // Setting registerRequest to null switches registerResult to NullLiveData, as the
        // constructor's mapping shows.
        username.setValue(null);
        email.setValue(null);
        password.setValue(null);
        confirmPassword.setValue(null);
        extra.setValue(null);
        registerRequest.setValue(null);
    }

    public void clearEmailExists() {
        emailExists.setValue(false);
    }

    public void clearUsernameExists() {
        usernameExists.setValue(false);
    }

    public void showProgress() {
        inProgress.setValue(true);
    }

    /**
     * Runs the same repository query as the focus listeners but leaves the exists and checking
     * flags untouched; the caller observes the result itself.
     */
    public LiveData<Resource<BoolStatusResponse>> checkAvailability(String command) {
        return repository.getBoolStatus(command);

    }

    public void setTermsDialogShown(Boolean isShown) {
        this.termsDialogShown.setValue(isShown);
    }

    public void setTermsShown(Boolean isShown) {
        this.termsShown.setValue(isShown);
    }

    public void setTermsAccepted(boolean isAccepted) {
        this.termsAccepted.setValue(isAccepted);
    }


    public void submitRegistration(Context context) {
        // The network check comes first, so an offline user sees the no-network message before any
        // field warning.
        if (!NetworkUtils.isNetworkConnected(context)) {
            SnackbarUtils.showSnackbar(context, R.string.no_network_msg, 0);
            return;
        }
        if (!DeviceUtils.isValidUsername(username.getValue()) ||
                !usernamePattern.matcher(username.getValue()).matches()) {
            SnackbarUtils.showSnackbar(context, R.string.username_empty_warning, 0);
            return;
        }

        if (!DeviceUtils.isValidEmail(email.getValue())) {
            SnackbarUtils.showSnackbar(context, R.string.email_warning_message, 0);
            return;
        }

        // The null check here makes every later password.getValue() call non-null. Lengths outside
        // 8 to 30 get their own message before the pattern test.
        if (password.getValue() == null || password.getValue().length() < 8
                || password.getValue().length() > 30) {
            SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, 0);
            return;
        }

        // Requires a lowercase letter, a digit and an uppercase letter, no whitespace anywhere,
        // and 8 to 30 characters in total. For example, "Passw0rd" passes, while "password1" fails
        // for lack of an uppercase letter.
        Pattern regex = Pattern.compile("((?=.*[a-z])(?=.*\\d)(?!.*\\s)(?=.*[A-Z]).{8,30})");

        if (!regex.matcher(password.getValue()).matches()) {
            SnackbarUtils.showSnackbar(context, R.string.password_warning_message, 0);
            return;
        }
        // The comparison ignores case. For example, the password "ALICE9smith" is rejected for the
        // user name "alice9Smith".
        if (password.getValue().equalsIgnoreCase(username.getValue())) {
            SnackbarUtils.showSnackbar(context, R.string.password_not_same_username, 0);
            return;
        }

        if (password.getValue().equalsIgnoreCase(email.getValue())) {
            SnackbarUtils.showSnackbar(context, R.string.password_not_same_email, 0);
            return;
        }


        if (confirmPassword.getValue() == null || confirmPassword.getValue().length() < 8
                || confirmPassword.getValue().length() > 30) {
            SnackbarUtils.showSnackbar(context, R.string.cpassword_empty_warning, 0);
            return;
        }

        // compareTo returns 0 only for identical strings, so the confirmation must match exactly,
        // case included.
        if (confirmPassword.getValue().compareTo(password.getValue()) != 0) {
            SnackbarUtils.showSnackbar(context, R.string.password_confirm_warning, 0);

            return;
        }
        if (!termsAccepted.getValue()) {
            SnackbarUtils.showSnackbar(context, R.string.accept_term_condition, 0);
            return;
        }

        // The exists flags reflect the last server answer. If no check ever ran they are still
        // false, and submission goes on.
        if (usernameExists.getValue()) {
            SnackbarUtils.showSnackbar(context, R.string.user_name_exist, 0);
            return;
        }
        if (emailExists.getValue()) {
            SnackbarUtils.showSnackbar(context, R.string.email_exist, 0);
            return;
        }

        // Copies the current field values into a new request with a fixed tenant string. Equality
        // with the previous request is tested next.
        Register register = new Register();
        register.setName(username.getValue());
        register.setPassword(password.getValue());
        register.setEmail(email.getValue());
        register.setTenant("hubble");
        register.setPasswordConfirmation(confirmPassword.getValue());


        // Skip sending the same registration request twice
        if (ObjectUtils.equalsSafe(register, registerRequest.getValue())) {
            return;
        }
        inProgress.setValue(false);
        // Stored before the request is posted, so the value is already in place when
        // registerRequest's observers run.
        registerTimestamp.setValue(System.currentTimeMillis());
        // Posting here triggers repository.registerUser through the constructor's switchMap.
        registerRequest.setValue(register);


    }

    public long getTimestamp() {
        return registerTimestamp.getValue();
    }

    public LiveData<Resource<RegisterResponse>> getRegisterResult() {
        return registerResult;
    }


    public void showTermsDialog(SignUpViewModel viewModel, Context context, Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        SignUpBinding7 termsConditionsDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.terms_conditions_dialog, null, false);

        // Binds the viewModel argument rather than this instance. The done handler below also
        // reads its termsAccepted.
        termsConditionsDialogBinding.setViewModel(viewModel);

        // Html.fromHtml turns the links in the resource string into URLSpan objects, which the
        // loop below replaces.
        termsConditionsDialogBinding.linkText
                .setText(
                        Html.fromHtml(context.getResources().getString(R.string.terms_service))
                );
        termsConditionsDialogBinding.linkText.setTextColor(context.getResources().getColor(R.color.fontBlackEnable));
        // Setting a movement method makes the TextView keep its text as a Spannable, which the
        // cast below depends on. It also makes the links respond to taps.
        termsConditionsDialogBinding.linkText.setMovementMethod(LinkMovementMethod.getInstance());


        // Replace the links with underline-free, colored ones
        Spannable spans = (Spannable) termsConditionsDialogBinding.linkText.getText();
        URLSpan[] urls = spans.getSpans(0, spans.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            // Start and end are read before removal, because a detached span no longer has a
            // position.
            int start = spans.getSpanStart(span);
            int end = spans.getSpanEnd(span);
            // Removing the original span first leaves one click handler per link instead of two.
            spans.removeSpan(span);
            spans.setSpan(new URLSpanNoUnderline(span.getURL()) {
                @Override
                public void onClick(View widget) {
                    super.onClick(widget);
                }
            }, start, end, 0);
            // The color span covers the same range as the replacement link span.
            spans.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Setting the text again applies the edited spans to the view.
        termsConditionsDialogBinding.linkText.setText(spans);


        View dialogLayout = termsConditionsDialogBinding.getRoot();
        builder.setView(dialogLayout);
        builder.setCancelable(false);

        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();

        View privacyDone = dialogLayout.findViewById(R.id.privacy_policy_done_btn);

        // Done navigates to sign-up only when termsAccepted is non-null and true. Otherwise it
        // shows the accept-terms snackbar. Either way the dialog is dismissed.
        privacyDone.setOnClickListener(v -> {
            if (viewModel.getTermsAccepted() != null && viewModel.getTermsAccepted().getValue() != null && viewModel.getTermsAccepted().getValue()) {
                NavDirections navDirections = new ActionOnlyNavDirections(R.id.showSingUp);
                Navigation.findNavController(activity, androidx.navigation.ui.R.id.container).navigate(navDirections);
            } else {
                SnackbarUtils.showSnackbar(context, R.string.accept_term_condition, 0);

            }
            if (alert != null) {
                alert.dismiss();
            }
        });
    }

}
