/*
 * Holds the state of a contact verification and login screen and turns user actions into
 * AccountRepository calls. Setters and submit methods write into MutableLiveData request fields;
 * loginRequest, numberVerificationRequest, contactRequest and emailVerificationRequest each feed a
 * Transformations.switchMap that calls the repository and exposes the result as LiveData, with a
 * null request mapped to an empty NullLiveData. The switchMap lambdas read other fields such as
 * primaryContact, contactValue, isPrimaryNumber, loginFlow and uniqueLoginId at the moment they
 * run, so those must be set before the matching request is pushed. canResend is cleared when a
 * code is accepted for sending and set again when a new code is entered or the code is reset.
 */
package app.account.login;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.NullLiveData;
import app.data.repository.AccountRepository;
import app.device.DeviceInfo;
import app.prefs.AppPreferences;
import app.ui.dialog.SnackbarUtils;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Contact;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class ContactVerificationViewModel2 extends ViewModel {

    /**
     * Carries the Login built by submitOtp or submitEmailOtp; later submits reuse and mutate the
     * same object, and onCleared resets it to null.
     */
    public final MutableLiveData<Login> loginRequest = new MutableLiveData<>();
    public final MutableLiveData<String> numberVerificationRequest = new MutableLiveData<>();
    /**
     * Credentials come from primaryContact and contactValue as they are when the switchMap runs,
     * not from the Login itself.
     */
    public final LiveData<Resource<UserSessionInfo>> loginResult;
    /**
     * Result of the user info update started by requestNumberVerification for the current login
     * id.
     */
    public final LiveData<Resource<StatusResponse>> numberVerificationResult;
    public Application application;
    public AccountRepository repository;
    public MutableLiveData<String> otp = new MutableLiveData<>();
    public MutableLiveData<String> uniqueLoginId = new MutableLiveData<>();
    public MutableLiveData<String> primaryContact = new MutableLiveData<>();
    /**
     * Chooses the purpose sent with a number verification, "LOGIN" when true and "VERIFICATION"
     * when false; it is a plain field, so changing it does not re-run a request already made.
     */
    public boolean loginFlow;
    public MutableLiveData<String> countryCode = new MutableLiveData<>();
    public MutableLiveData<String> contactMessage = new MutableLiveData<>();
    public MutableLiveData<String> emailMessage = new MutableLiveData<>();
    /**
     * Must be set before requestNumberVerification or submitOtp, because both unbox it to pick
     * "PRIMARY_NUMBER" or "SECONDARY_NUMBER", and a null value throws NullPointerException.
     */
    public MutableLiveData<Boolean> isPrimaryNumber = new MutableLiveData<>();
    public MutableLiveData<String> contactValue = new MutableLiveData<>();
    public MutableLiveData<String> emailValue = new MutableLiveData<>();
    public LiveData<Resource<StatusResponse>> contactUpdateResult;
    public final MutableLiveData<Contact> contactRequest = new MutableLiveData<>();
    /**
     * Stays null until fetchContactDetails assigns it, and is replaced by a new LiveData on each
     * fetch.
     */
    public LiveData<Resource<ContactDetailsResponse>> contactDetails;
    public MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    public final MutableLiveData<String> emailVerificationRequest = new MutableLiveData<>();
    public final LiveData<Resource<StatusResponse>> emailVerificationResult;
    public final MutableLiveData<com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail> emailUpdate = new MutableLiveData<>();
    public AppPreferences preferences;
    public String registrationId;
    public MutableLiveData<String> verificationCode = new MutableLiveData<>();
    public MutableLiveData<String> primaryCountryCode = new MutableLiveData<>();
    public MutableLiveData<String> primaryPhoneNumber = new MutableLiveData<>();
    /**
     * Must be set before submitEmailOtp, which unboxes it; true means the contact is an email and
     * no primary phone number is attached to the login.
     */
    public MutableLiveData<Boolean> emailContact = new MutableLiveData<>();
    /**
     * Optional device MAC list copied onto each login request when set; onCleared clears it.
     */
    public MutableLiveData<String[]> macAddresses = new MutableLiveData<>();
    /**
     * True while the user may ask for another code; the submit methods set it false once a code
     * passes their checks.
     */
    public MutableLiveData<Boolean> canResend = new MutableLiveData<>();

    @Inject
    public ContactVerificationViewModel2(AccountRepository repository, Application application, AppPreferences preferences) {
        this.application = application;
        this.repository = repository;
        this.preferences = preferences;
        // The lambda re-runs on every value pushed into loginRequest while the result is observed,
        // even when the same mutated Login is pushed again, so each submit makes a fresh
        // repository call.
        loginResult = Transformations.switchMap(loginRequest, login -> {
            // A null request, as pushed by onCleared, maps to NullLiveData so no repository call
            // is made.
            if (login == null) {
                return new NullLiveData<>();
            }
            return this.repository.loginWithCredentials(primaryContact.getValue(), contactValue.getValue(), login);
        });

        numberVerificationResult = Transformations.switchMap(numberVerificationRequest, uniqueLoginId -> {
            if (uniqueLoginId == null) {
                return new NullLiveData<>();
            }
            // Example: with isPrimaryNumber true and loginFlow false, the id is sent with
            // "PRIMARY_NUMBER" and "VERIFICATION".
            return this.repository.updateUserInfo(uniqueLoginId, isPrimaryNumber.getValue() ? "PRIMARY_NUMBER" : "SECONDARY_NUMBER", loginFlow ? "LOGIN" : "VERIFICATION");
        });
        Transformations.switchMap(emailUpdate, update -> {
            if (update == null) {
                return new NullLiveData<>();
            }
            return this.repository.updateEmail(registrationId, update);
        });
        // Sends the Contact built by updateContact for the current uniqueLoginId, read when the
        // lambda runs.
        contactUpdateResult = Transformations.switchMap(contactRequest, update -> {
            if (update == null) {
                return new NullLiveData<>();
            }
            return this.repository.updateContact(uniqueLoginId.getValue(), update);
        });

        emailVerificationResult = Transformations.switchMap(emailVerificationRequest, data -> {
            if (data == null) {
                return new NullLiveData<>();
            }
            // Email verification always sends the "EMAIL" type and the "LOGIN" purpose, whatever
            // loginFlow holds.
            return this.repository.updateUserInfo(data, "EMAIL", "LOGIN");
        });
    }

    /**
     * An id equal to the current one is ignored so observers are not notified again; a null
     * argument throws NullPointerException from equals.
     */
    public void setUniqueLoginId(String uniqueLoginId) {
        if (uniqueLoginId.equals(this.uniqueLoginId.getValue())) {
            return;
        }

        this.uniqueLoginId.setValue(uniqueLoginId);
    }

    public void setCountryCode(String countryCode) {
        this.countryCode.setValue(countryCode);
    }

    public void setPrimaryContact(String primaryContact) {
        this.primaryContact.setValue(primaryContact);
    }

    /**
     * Storing a changed code also re-enables resending; an unchanged code leaves canResend as it
     * is.
     */
    public void setVerificationCode(String code) {
        if (code.equals(this.verificationCode.getValue())) {
            return;
        }

        this.verificationCode.setValue(code);
        this.canResend.setValue(true);
    }

    public LiveData<Boolean> observePrimaryNumber() {
        return isPrimaryNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber.getValue();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber.setValue(phoneNumber);
    }

    public void setContactValue(String contactValue) {
        this.contactValue.setValue(contactValue);
    }

    public void setContactMessage(String contactMessage) {
        this.contactMessage.setValue(contactMessage);
    }

    public void setEmailMessage(String emailMessage) {
        this.emailMessage.setValue(emailMessage);
    }

    /**
     * Same skip-if-unchanged rule as setUniqueLoginId, including the NullPointerException on a
     * null argument.
     */
    public void setEmailValue(String email) {
        if (email.equals(this.emailValue.getValue())) {
            return;
        }
        this.emailValue.setValue(email);
    }

    /**
     * A changed code re-enables canResend; submitOtp later compares this value with the code
     * already on the reused Login.
     */
    public void setOtp(String otp) {
        if (otp.equals(this.otp.getValue())) {
            return;
        }

        this.otp.setValue(otp);
        canResend.setValue(true);
    }

    /**
     * Nulling loginRequest routes loginResult to NullLiveData instead of another repository call.
     */
    @Override
    public void onCleared() {
        loginRequest.setValue(null);
        otp.setValue(null);
        macAddresses.setValue(null);
    }

    public String getOtp() {
        return otp.getValue();
    }

    public MutableLiveData<Boolean> observeCanResend() {
        return canResend;
    }

    /**
     * Only the email code and the primary phone number are reset; otp and canResend keep their
     * values.
     */
    public void clearCodes() {
        verificationCode.setValue(null);
        primaryPhoneNumber.setValue(null);
    }

    /**
     * The current id is pushed even when unchanged, so the switchMap runs again; a null id yields
     * NullLiveData.
     */
    public void requestEmailVerification() {
        emailVerificationRequest.setValue(uniqueLoginId.getValue());
    }

    public void requestNumberVerification() {
        numberVerificationRequest.setValue(uniqueLoginId.getValue());
    }

    /**
     * With otp cleared, submitOtp refuses to send until a new code is entered.
     */
    public void resetOtp() {
        canResend.setValue(true);
        otp.setValue(null);
    }

    public String getVerificationCode() {
        return verificationCode.getValue();
    }

    public String getPrimaryPhoneNumber() {
        return primaryPhoneNumber.getValue();
    }

    public void setPrimaryCountryCode(String countryCode) {
        primaryCountryCode.setValue(countryCode);
    }

    public void setPrimaryPhoneNumber(String phoneNumber) {
        primaryPhoneNumber.setValue(phoneNumber);
    }

    public LiveData<String> observeContactMessage() {
        return contactMessage;
    }

    public LiveData<Resource<StatusResponse>> observeEmailVerification() {
        return emailVerificationResult;
    }

    public LiveData<Resource<StatusResponse>> observeNumberVerification() {
        return numberVerificationResult;
    }

    public LiveData<String> observeEmailMessage() {
        return emailMessage;
    }

    public LiveData<Resource<StatusResponse>> observeContactUpdate() {
        return contactUpdateResult;
    }

    /**
     * Returns null until fetchContactDetails runs, and a LiveData obtained earlier does not
     * receive the results of later fetches.
     */
    public LiveData<Resource<ContactDetailsResponse>> observeContactDetails() {
        return contactDetails;
    }

    public String getPrimaryContact() {
        return primaryContact.getValue();
    }

    public String getEmailValue() {
        return emailValue.getValue();
    }

    public void setPrimaryNumber(boolean primaryNumber) {
        isPrimaryNumber.setValue(primaryNumber);
    }

    public void setLoginFlow(boolean loginFlow) {
        this.loginFlow = loginFlow;
    }

    public MutableLiveData<Boolean> observeEmailContact() {
        return emailContact;
    }

    public LiveData<Resource<UserSessionInfo>> observeLoginResult() {
        return loginResult;
    }

    /**
     * Builds or reuses the Login held in loginRequest, fills it for a phone code, and pushes it to
     * start loginResult. uniqueLoginId, isPrimaryNumber and otp must be set; when the code is
     * refused a snackbar is shown and nothing is sent.
     */
    public void submitOtp(Context context) {
        Login login = loginRequest.getValue();
        if (login == null) {
            login = new Login();
        }

        login.setUniqueLoginId(uniqueLoginId.getValue());
        login.setContactType(isPrimaryNumber.getValue() ? "PRIMARY_NUMBER" : "SECONDARY_NUMBER");
        // A missing code, or the same code already sent, is not submitted again
        if (otp.getValue() == null || (login.getOtp() != null && login.getOtp().compareToIgnoreCase(otp.getValue()) == 0)) {
            // The comparison ignores case: after "ab12" has been sent, entering "AB12" is still
            // refused.
            SnackbarUtils.showSnackbar(context, R.string.verification_code_require, 0);
            return;
        }
        // Resending is blocked only after the code passes the check, so a refused code leaves
        // canResend unchanged.
        canResend.setValue(false);
        login.setOtp(otp.getValue());
        login.setAppName(DeviceInfo.getAppName(application));
        login.setDeviceCode(DeviceInfo.getDeviceCode(application));
        login.setNotificationType("GCM");
        login.setIncludeMqttSetupDetails(true);
        // The list is copied only when set; otherwise a list left on a reused Login by an earlier
        // submit stays on it.
        if (macAddresses != null && macAddresses.getValue() != null) {
            login.setDeviceMacAddressList(macAddresses.getValue());
        }

        // Clears a primary number that submitEmailOtp may have put on the shared Login.
        login.setPrimaryContactNumber(null);

        // The registration id comes from the stored Firebase token; when none is stored, an id
        // already on a reused Login is kept.
        String regId = preferences
                .getString("app_prefs_firebase_token", null);

        if (regId != null) {
            login.setRegistrationId(regId);
        }

        login.setCertType(0);

        // Pushing the Login triggers the loginResult switchMap, which supplies primaryContact and
        // contactValue as credentials.
        loginRequest.setValue(login);
    }

    /**
     * Callers must fetch observeContactDetails again after this call to see the new LiveData.
     */
    public void fetchContactDetails(String uniqueRegistrationId) {
        contactDetails = repository.getContactDetails(uniqueRegistrationId);
    }

    /**
     * Email counterpart of submitOtp: the code comes from verificationCode as it is, the contact
     * type is always "EMAIL", and a phone contact also gets its primary number attached.
     */
    public void submitEmailOtp(Context context) {
        Login login = loginRequest.getValue();
        if (login == null) {
            login = new Login();
        }

        // emailContact must be set first; for a phone contact a primary phone number must have
        // been entered, otherwise a snackbar is shown and nothing is sent.
        if (!emailContact.getValue() && primaryPhoneNumber.getValue() == null) {
            SnackbarUtils.showSnackbar(context, R.string.enter_primary_number, -1);
            return;
        }

        canResend.setValue(false);
        login.setUniqueLoginId(uniqueLoginId.getValue());
        login.setContactType("EMAIL");
        login.setOtp(verificationCode.getValue());
        login.setAppName(DeviceInfo.getAppName(application));
        login.setDeviceCode(DeviceInfo.getDeviceCode(application));
        login.setNotificationType("GCM");
        login.setIncludeMqttSetupDetails(true);

        if (macAddresses != null && macAddresses.getValue() != null) {
            login.setDeviceMacAddressList(macAddresses.getValue());
        }

        login.setPrimaryContactNumber(null);

        String regId = preferences
                .getString("app_prefs_firebase_token", null);

        if (regId != null) {
            login.setRegistrationId(regId);
        }

        login.setCertType(0);

        // For a phone contact the number sent is the country code followed by the number, e.g.
        // "91" and "9876543210" give "919876543210"; primaryCountryCode must be set or concat
        // throws NullPointerException.
        if (!emailContact.getValue()) {
            login.setPrimaryContactNumber(primaryCountryCode.getValue().concat(primaryPhoneNumber.getValue()));
        }

        loginRequest.setValue(login);
    }

    /**
     * Reuses or creates the Contact held in contactRequest, sets it to the primary number built
     * from countryCode and phoneNumber, and pushes it to trigger contactUpdateResult.
     */
    public void updateContact() {
        Contact contact = contactRequest.getValue();
        if (contact == null) {
            contact = new Contact();
            contact.setContactType("PRIMARY_NUMBER");
            // String concatenation turns a missing part into the text "null", e.g. a null country
            // code with "5551234" gives "null5551234", so both parts must be set first.
            contact.setNewValue((String) countryCode.getValue() + phoneNumber.getValue());
        } else {
            contact.setContactType("PRIMARY_NUMBER");
            contact.setNewValue((String) countryCode.getValue() + phoneNumber.getValue());
        }

        contactRequest.setValue(contact);
    }

    public void setEmailContact(boolean value) {
        emailContact.setValue(value);
    }

    public void setMacAddresses(String[] macAddresses) {
        this.macAddresses.setValue(macAddresses);
    }


}
