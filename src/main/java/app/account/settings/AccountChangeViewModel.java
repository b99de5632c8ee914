/*
 * Keeps the form state for changing an account's email, mobile number and password, and turns
 * checked submissions into repository calls. The UI writes field values through the setters and
 * then calls one of the validate methods. Each validate method checks the fields in a fixed order,
 * shows a snackbar and stops at the first failure; otherwise it posts a request object into a
 * request LiveData. Each request LiveData is mapped with switchMap to a repository call, and the
 * UI observes the result through the matching getter. The mappings read username, and for password
 * changes sessionKey, when they run, so these must be set before a request is posted.
 */
package app.account.settings;

import android.content.Context;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.NullLiveData;
import app.api.ObjectUtils;
import app.data.repository.AccountRepository;
import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils2;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.AccountSettings;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse;
import com.hubbleconnected.hubbleready.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class AccountChangeViewModel  extends ViewModel {
    /**
     * Passed to the repository only by the password-change mapping.
     */
    public String sessionKey;
    /**
     * Picks PRIMARY_NUMBER or SECONDARY_NUMBER as the contact type of mobile-change requests.
     */
    public boolean primaryContact;
    /**
     * The account's existing email; validateEmailChange rejects a new email equal to it, ignoring
     * case.
     */
    public MutableLiveData<String> currentEmail = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> countryCode = new MutableLiveData<>();

    public MutableLiveData<String> getOtp() {
        return otp;
    }

    public MutableLiveData<String> otp = new MutableLiveData<>();

    public MutableLiveData<String> getNewPassword() {
        return newPassword;
    }

    public MutableLiveData<String> getConfirmPassword() {
        return confirmPassword;
    }

    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<String> newPassword = new MutableLiveData<>();
    public  MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    /**
     * Holds email changes, and also the mobile changes posted by validateMobileChange. A non-null
     * value starts a repository call through the constructor's switchMap, and null switches the
     * result to a NullLiveData.
     */
    public MutableLiveData<ValidateUpdatedEmail> emailChangeRequest = new MutableLiveData<>();
    public MutableLiveData<ValidateUpdatedEmail> phoneChangeRequest = new MutableLiveData<>();
    public MutableLiveData<ValidateUpdatedEmail> passwordChangeRequest = new MutableLiveData<>();
    public MutableLiveData<AccountSettings> accountSettingsRequest = new MutableLiveData<>();

    /**
     * These results are assigned only in the constructor, so observers can attach to them once for
     * the life of the view model.
     */
    public LiveData<Resource<StatusResponse>> emailValidationResult;
    public LiveData<Resource<StatusResponse>> phoneValidationResult;
    public LiveData<Resource<PasswordChangeResponse>> passwordChangeResult;
    public LiveData<Resource<AccountSettingsResponse>> accountSettingsResult;

    /**
     * Read by every mapping when it runs, not when the request is posted.
     */
    public String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Inject
    public AccountChangeViewModel(AccountRepository accountRepository) {
        super();

        // switchMap runs only while the result has an active observer. Each new request replaces
        // the previous repository LiveData, so only the latest submission's result reaches the UI.
        emailValidationResult = Transformations.switchMap(emailChangeRequest, email -> {
            if(email == null) {
                return  new NullLiveData<Resource<StatusResponse>>();
            }

            return accountRepository.updateEmail(username, email);
        });

        // Phone requests go through the same updateEmail call as email requests; only the request
        // contents differ.
        phoneValidationResult = Transformations.switchMap(phoneChangeRequest, email -> {
            if(email == null) {
                return  new NullLiveData<Resource<StatusResponse>>();
            }

            return accountRepository.updateEmail(username, email);
        });

        passwordChangeResult = Transformations.switchMap(passwordChangeRequest, email -> {
            if(email == null) {
                return  new NullLiveData<Resource<PasswordChangeResponse>>();
            }

            // The current password is read from the field when the mapping runs, while the request
            // object carries only the new password.
            return accountRepository.changePassword(username, sessionKey, password.getValue(), email);
        });

        accountSettingsResult = Transformations.switchMap(accountSettingsRequest, accountSettings -> {
            if(accountSettingsRequest == null) {
                return new NullLiveData<Resource<AccountSettingsResponse>>();
            }

            // The posted AccountSettings object is not passed on; any new value triggers a fresh
            // getAccountSettings call for username.
            return accountRepository.getAccountSettings(username, true);
        });
    }

    public LiveData<Resource<AccountSettingsResponse>> getAccountSettingsResult() {
        return accountSettingsResult;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setPrimaryContact(boolean primaryContact) {
        this.primaryContact = primaryContact;
    }

    public boolean isPrimaryContact() {
        return primaryContact;
    }

    /**
     * Skips setValue when the value is unchanged, since setValue would notify every observer
     * again. The other setters use the same guard.
     */
    public void setCurrentEmail(String currentEmail) {

        if(this.currentEmail.getValue() != null && this.currentEmail.getValue().equals(currentEmail)) {
            return;
        }

        this.currentEmail.setValue(currentEmail);
    }

    public void setEmail(String email) {
        if(this.email.getValue() != null && this.email.getValue().equals(email)) {
            return;
        }

        this.email.setValue(email);
    }

    public String getEmail() {
        return email.getValue();
    }

    public void setPhoneNumber(String phoneNumber) {
        // Unlike setEmail, this calls equals on the argument, so phoneNumber must not be null;
        // setCountryCode has the same rule.
        if(phoneNumber.equals(this.phoneNumber.getValue())) return;

        this.phoneNumber.setValue(phoneNumber);
    }

    public String getPhoneNumber() {
        return this.phoneNumber.getValue();
    }

    public MutableLiveData<String> getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        if(countryCode.equals(this.countryCode.getValue())) return;

        this.countryCode.setValue(countryCode);
    }

    public void setPassword(String password) {
        if(this.password.getValue() != null && this.password.getValue().equals(password)) {
            return;
        }

        this.password.setValue(password);
    }

    public void setNewPassword(String newPassword) {
        // A null argument is always stored, which clears the field.
        if(newPassword != null && newPassword.equals(this.newPassword.getValue())) return;

        this.newPassword.setValue(newPassword);
    }

    /**
     * Posting null makes phoneValidationResult switch to a NullLiveData, detaching it from the
     * previous repository result; resetEmailChange does the same for email.
     */
    public void resetPhoneChange() {
        phoneChangeRequest.setValue(null);
    }

    public void resetEmailChange() {
        emailChangeRequest.setValue(null);
    }

    public void setConfirmPassword(String confirmPassword) {
        if(confirmPassword != null && confirmPassword.equals(this.confirmPassword.getValue())) return;

        this.confirmPassword.setValue(confirmPassword);
    }

    public String getPassword() {
        return password.getValue();
    }

    public void setOtp(String otpPinTextField) {
        if(this.otp.getValue() != null && this.otp.getValue().equals(otpPinTextField)) {
            return;
        }

        this.otp.setValue(otpPinTextField);
    }

    /**
     * Clears only the phone request; the other request LiveData keep their values.
     */
    @Override
    public void onCleared() {
        phoneChangeRequest.setValue(null);
    }

    /**
     * Checks the mobile number and password, then posts a contact change to emailChangeRequest, so
     * its outcome appears on emailValidationResult.
     */
    public void validateMobileChange(Context context) {
        if (countryCode.getValue() == null || phoneNumber.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.mobile_number_empty_warning, Snackbar.LENGTH_LONG);
            return;
        }
        String phoneNumberText = phoneNumber.getValue();
        // Accepts 6 to 20 characters inclusive that DeviceUtils2 also accepts; a 5-digit number
        // fails before the format check.
        if (phoneNumberText.length() < 6 || phoneNumberText.length() > 20 || ! DeviceUtils2.isValidPhoneNumber(phoneNumberText)) {
            SnackbarUtils.showSnackbar(context, R.string.phone_warning_message, Snackbar.LENGTH_LONG);
            return;
        }

        if (password.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, Snackbar.LENGTH_LONG);
            return;
        }
        String passwordString = password.getValue();
        // The current password must be 8 to 30 characters; 7 or 31 characters fail.
        if (passwordString.length() < 8 || passwordString.length() > 30) {
            SnackbarUtils.showSnackbar(context, R.string.enter_valid_pwd, Snackbar.LENGTH_LONG);
            return;
        }

        // all valid... now add the email request
        ValidateUpdatedEmail updateRequest = new ValidateUpdatedEmail();
        if (isPrimaryContact()) {
            updateRequest.setContactType("PRIMARY_NUMBER");
        } else {
            updateRequest.setContactType("SECONDARY_NUMBER");
        }
        updateRequest.setPassword(password.getValue());
        // Country code and number are joined with no separator, for example "+44" and "7000000000"
        // give "+447000000000".
        updateRequest.setNewValue(countryCode.getValue() + phoneNumber.getValue());

        // Nothing is posted when equalsSafe reports the same request as the pending one, so
        // repeating a submission does not start another repository call.
        if (ObjectUtils.equalsSafe(updateRequest, emailChangeRequest.getValue())) {
            return;
        }
        emailChangeRequest.setValue(updateRequest);
    }


    /**
     * Runs the same checks as validateMobileChange but without the DeviceUtils2 format check. It
     * then adds the OTP, which is not checked and may be null, and posts to phoneChangeRequest.
     */
    public void validateMobileChangeWithOtp(Context context) {
        if (countryCode.getValue() == null || phoneNumber.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.mobile_number_empty_warning, Snackbar.LENGTH_SHORT);
            return;
        }
        String phoneNumberText = phoneNumber.getValue();
        if (phoneNumberText.length() < 6 || phoneNumberText.length() > 20) {
            SnackbarUtils.showSnackbar(context, R.string.phone_warning_message, Snackbar.LENGTH_LONG);
            return;
        }

        if (password.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, Snackbar.LENGTH_SHORT);
            return;
        }
        String passwordString = password.getValue();
        if (passwordString.length() < 8 || passwordString.length() > 30) {
            SnackbarUtils.showSnackbar(context, R.string.enter_valid_pwd, Snackbar.LENGTH_LONG);
            return;
        }

        // all valid... now add the email request
        ValidateUpdatedEmail updateRequest = new ValidateUpdatedEmail();
        if (isPrimaryContact()) {
            updateRequest.setContactType("PRIMARY_NUMBER");
        } else {
            updateRequest.setContactType("SECONDARY_NUMBER");
        }
        updateRequest.setPassword(password.getValue());
        updateRequest.setNewValue(countryCode.getValue() + phoneNumber.getValue());
        updateRequest.setOtp(otp.getValue());

        if (ObjectUtils.equalsSafe(updateRequest, phoneChangeRequest.getValue())) {
            return;
        }
        phoneChangeRequest.setValue(updateRequest);
    }

    public void validateEmailChange(Context context) {
        if (email.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.email_empty_warning, Snackbar.LENGTH_SHORT);
            return;
        }
        String emailText = email.getValue();
        // If the email is empty, the it is invalid
        if (!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
            SnackbarUtils.showSnackbar(context, R.string.email_warning_message, Snackbar.LENGTH_SHORT);
            return;
        }

        if (password.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, Snackbar.LENGTH_SHORT);
            return;
        }
        String oldEmail = currentEmail.getValue();
        if (oldEmail != null && oldEmail.compareToIgnoreCase(emailText) == 0) {
            SnackbarUtils.showSnackbar(context, R.string.old_new_email_not_same, Snackbar.LENGTH_SHORT);
            return;
        }

        String passwordString = password.getValue();
        if (passwordString.length() < 8 ||
                passwordString.length() > 30) {
            SnackbarUtils.showSnackbar(context, R.string.enter_valid_pwd, Snackbar.LENGTH_LONG);
            return;
        }

        // all valid... now add the email request
        ValidateUpdatedEmail updateRequest = new ValidateUpdatedEmail();
        updateRequest.setContactType("EMAIL");
        updateRequest.setPassword(password.getValue());
        updateRequest.setNewValue(email.getValue());

        if (ObjectUtils.equalsSafe(updateRequest, emailChangeRequest.getValue())) {
            return;
        }

        emailChangeRequest.setValue(updateRequest);
    }

    /**
     * Returns true only when a password-change request was posted; each failure shows one snackbar
     * and returns false. A null oldUsername or oldEmail skips that comparison.
     */
    public boolean validatePasswordChange(Context context, String oldUsername, String oldEmail) {
        if (password.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, Snackbar.LENGTH_LONG);
            return false;
        }
        String passwordString = password.getValue();
        if (passwordString.length() < 8 ||
                passwordString.length() > 30) {
            SnackbarUtils.showSnackbar(context, R.string.password_error, Snackbar.LENGTH_LONG);
            return false;
        }

        if (newPassword.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.npassword_empty_warning, Snackbar.LENGTH_LONG);
            return false;
        }
        if (confirmPassword.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.cpassword_empty_warning, Snackbar.LENGTH_LONG);
            return false;
        }
        if (oldUsername != null &&
                newPassword.getValue().compareToIgnoreCase(oldUsername) == 0) {
            SnackbarUtils.showSnackbar(context, R.string.password_not_same_username, Snackbar.LENGTH_LONG);
            return false;
        }
        if (oldEmail != null && newPassword.getValue().compareToIgnoreCase(oldEmail) == 0) {
            SnackbarUtils.showSnackbar(context, R.string.password_not_same_email, Snackbar.LENGTH_LONG);
            return false;
        }

        // Requires at least one lowercase letter, one digit and one uppercase letter, no
        // whitespace, and 8 to 30 characters in total. For example, "Secret12" matches, while
        // "secret12" fails for lack of an uppercase letter.
        Pattern passwordPattern = Pattern.compile("((?=.*[a-z])(?=.*\\d)(?!.*\\s)(?=.*[A-Z]).{8,30})");
        Matcher passwordMatcher;
        passwordMatcher = passwordPattern.matcher(newPassword.getValue());
        if (!passwordMatcher.matches()) {
            SnackbarUtils.showSnackbar(context, R.string.password_warning_message, Snackbar.LENGTH_LONG);
            return false;
        }
        // Exact, case-sensitive comparison with the confirmation field.
        if (!newPassword.getValue().equals(confirmPassword.getValue())) {
            SnackbarUtils.showSnackbar(context, R.string.new_password_confirm_warning, Snackbar.LENGTH_LONG);
            return false;
        }
        // Case-sensitive, so a new password that differs from the current one only in letter case
        // passes this check.
        if (password.getValue().equals(newPassword.getValue())) {
            SnackbarUtils.showSnackbar(context, R.string.old_new_pwd_warning, Snackbar.LENGTH_LONG);
            return false;
        }
        String newPasswordString = newPassword.getValue();
        if (newPasswordString.length() < 8 ||
                newPasswordString.length() > 30) {
            SnackbarUtils.showSnackbar(context, R.string.enter_valid_new_pwd, Snackbar.LENGTH_LONG);
            return false;
        }

        ValidateUpdatedEmail changePasswordObject = new ValidateUpdatedEmail();
        // Only the new password is set; the mapping adds username, sessionKey and the current
        // password from this view model.
        changePasswordObject.setNewPassword(newPassword.getValue());

       if (ObjectUtils.equalsSafe(passwordChangeRequest, passwordChangeRequest.getValue())) {
            return false;
        }

       passwordChangeRequest.setValue(changePasswordObject);

       return true;

    }

    public LiveData<Resource<StatusResponse>> getEmailValidationResult() {
        return emailValidationResult;
    }

    public LiveData<Resource<StatusResponse>> getPhoneValidationResult() {
        return phoneValidationResult;
    }

    public LiveData<Resource<PasswordChangeResponse>> getPasswordChangeResult() {
        return passwordChangeResult;
    }

    /**
     * Posts a new AccountSettings on each call, so every call refetches; the mapping ignores the
     * object's contents.
     */
    public void requestAccountSettings() {
        AccountSettings request = new AccountSettings();
        accountSettingsRequest.setValue(request);
    }
}
