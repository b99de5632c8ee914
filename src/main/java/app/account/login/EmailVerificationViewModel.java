/*
 * Drives the email verification screen. Login, password, email and activation code are held in
 * LiveData, and two triggers feed switchMaps set up in the constructor. submitVerification checks
 * the network and the code length, builds an EmailValidation and sets validationRequest, which
 * makes validationResult call repository.validateEmail. resendCode pushes the current email into
 * resendTrigger, and resendResult then calls resendVerificationEmail with the login and password
 * read at that moment.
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
import app.network.NetworkConfig;
import app.network.connect.NetworkUtils;
import app.prefs.AppPreferences;
import app.ui.dialog.SnackbarUtils;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.EmailValidation;
import com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.hubbleconnected.hubbleready.R;

import javax.inject.Inject;

public class EmailVerificationViewModel extends ViewModel {

    public final MutableLiveData<EmailValidation> validationRequest = new MutableLiveData<>();
    public final MutableLiveData<String> resendTrigger = new MutableLiveData<>();
    public final LiveData<Resource<UserSessionInfo>> validationResult;
    public final LiveData<Resource<ResendEmailDetails>> resendResult;
    public MutableLiveData<String> login = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public Application application;
    public AccountRepository repository;
    public MutableLiveData<String> activationCode = new MutableLiveData<>();
    public AppPreferences prefs;

    public void setEmailAddress(String emailAddress) {
        // An identical value is skipped so observers are not notified again. The argument must not
        // be null, because equals is called on it.
        if (emailAddress.equals(this.emailAddress.getValue())) {
            return;
        }
        this.emailAddress.setValue(emailAddress);
    }

    /**
     * Field initializers run before the constructor body whatever their position in the file, so
     * this field exists before any method can run.
     */
    public MutableLiveData<String> emailAddress = new MutableLiveData<>();


    @Inject
    public EmailVerificationViewModel(AccountRepository repository, Application application, AppPreferences prefs) {
        // instances created and discarded right away
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.application = application;
        this.repository = repository;
        // A null request produces NullLiveData. Any other value starts a fresh validateEmail call,
        // and the previous source is dropped.
        validationResult = Transformations.switchMap(validationRequest, input -> {
            if (input == null) {
                return new NullLiveData();
            } else {
                return this.repository.validateEmail(input);
            }
        });
        resendResult = Transformations.switchMap(resendTrigger, input -> {
            if (input == null) {
                return new NullLiveData();
            } else {
                // login and password are read when the trigger fires, so setLogin and setPassword
                // must be called before resendCode.
                return this.repository.resendVerificationEmail(input, login.getValue(), password.getValue());
            }
        });
        this.prefs = prefs;

    }

    public void setLogin(String login) {
        this.login.setValue(login);
    }

    public LiveData<Resource<ResendEmailDetails>> getResendResult() {
        return resendResult;
    }

    public MutableLiveData<String> getActivationCode() {
        return activationCode;
    }

    public void resendCode() {
        resendTrigger.setValue(emailAddress.getValue());
    }

    @Override
    public void onCleared() {
        // A null trigger makes resendResult switch to NullLiveData.
        resendTrigger.setValue(null);
    }

    public LiveData<Resource<UserSessionInfo>> getValidationResult() {
        return validationResult;
    }

    public void setPassword(String password) {
        this.password.setValue(password);
    }

    public String getLogin() {
        return login.getValue();
    }

    public String getEmailAddress() {
        return emailAddress.getValue();
    }
    public void submitVerification(Context context) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            SnackbarUtils.showSnackbar(context, R.string.no_network_msg,
                    0);
            return;
        }
        // The code must be exactly six characters long. For example, "12345" shows the snackbar
        // and sends nothing.
        if (activationCode.getValue() == null || activationCode.getValue().length() != 6) {
            SnackbarUtils.showSnackbar(context, R.string.verification_code_require, 0);
            return;
        }

        EmailValidation validation = new EmailValidation();
        // The unique registration id is filled from the email address field.
        validation.setUniqueRegistrationId(getEmailAddress());
        validation.setDeviceCode(DeviceInfo.getDeviceCode(application));
        validation.setAppName(DeviceInfo.getAppName(application));
        validation.setIncludeMqttSetupDetails(true);
        // 1 ^ 1 is 0 and 1 ^ 0 is 1, so a production build sends cert type 0 and any other build
        // sends 1.
        validation.setCertType(NetworkConfig.isProduction() ? 1 ^ 1 : 1 ^ 0);
        validation.setNotificationType("GCM");
        // The registration id is set only when a token is stored under this key. Otherwise the
        // field is left unset.
        String firebaseToken = prefs.getString("app_prefs_firebase_token", null);
        if (firebaseToken != null) {
            validation.setRegistrationId(firebaseToken);
        }
        validation.setLogin(login.getValue());
        validation.setActivationCode(activationCode.getValue());
        // Setting this value fires the switchMap, and the outcome arrives on validationResult.
        validationRequest.setValue(validation);
    }
}
