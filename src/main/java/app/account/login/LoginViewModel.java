/*
 * Drives a username and password login. The screen feeds the inputs through setUsername and
 * setPassword; login validates them and builds a Login request; pushing that request into
 * loginRequest makes the loginResult switchMap call AccountRepository.loginWithCredentials with
 * the current inputs. Validation stops at the first failure and shows a snackbar instead of
 * sending anything. A Login is built only when loginRequest holds none, filling device, session
 * and push registration fields, and later attempts re-send it. The remaining methods pass straight
 * through to the repository for session refresh, cache clearing and user details.
 */
package app.account.login;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.NullLiveData;
import app.data.repository.AccountRepository;
import app.device.DeviceInfo;
import app.network.connect.NetworkUtils;
import app.prefs.AppPreferences;
import app.prefs2.SecurePreferences;
import app.security2.KeyStoreCrypto;
import app.ui.dialog.SnackbarUtils;
import app.util.DeviceUtils2;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.profile.UserDetails;
import com.hubbleconnected.hubbleready.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class LoginViewModel extends ViewModel {
    public final MutableLiveData<Login> loginRequest = new MutableLiveData<>();
    public final LiveData<Resource<UserSessionInfo>> loginResult;
    public Application application;
    public AccountRepository repository;
    public MutableLiveData<String> usernameInput = new MutableLiveData<>();
    public MutableLiveData<String> passwordInput = new MutableLiveData<>();

    public MutableLiveData<Boolean> stayLoggedIn = new MutableLiveData<>();
    public AppPreferences preferences;
    public SecurePreferences sessionStore;

    @Inject
    public LoginViewModel(AccountRepository repository, Application application, AppPreferences preferences,
                          SecurePreferences sessionStore) {
        this.application = application;
        this.repository = repository;
        this.preferences = preferences;
        this.sessionStore = sessionStore;
        // A null request, or a username or password not set when the lambda runs, yields
        // NullLiveData instead of a repository call; the credentials are read at that moment, not
        // taken from the Login.
        loginResult = Transformations.switchMap(loginRequest, login -> {
            if (login == null || usernameInput.getValue() == null || passwordInput.getValue() == null) {
                return new NullLiveData<>();
            }

            return this.repository.loginWithCredentials(usernameInput.getValue(), passwordInput.getValue(),
                    login);
        });
    }

    /**
     * An unchanged value is ignored so observers are not notified again; a null argument throws
     * NullPointerException.
     */
    public void setPassword(String password) {
        if (password.equals(passwordInput.getValue())) {
            return;
        }
        passwordInput.setValue(password);
    }

    public void setUsername(String username) {
        if (username.equals(usernameInput.getValue())) {
            return;
        }
        usernameInput.setValue(username);
    }

    public LiveData<Resource<UserSessionInfo>> fetchSession() {
        return repository.refreshSession(null, null, false);
    }

    public String getUsername() {
        return usernameInput.getValue();
    }

    public MutableLiveData<Boolean> getStayLoggedIn() {
        return stayLoggedIn;
    }

    /**
     * Pushing null routes loginResult to NullLiveData, and the next login builds a fresh Login.
     */
    public void clearLogin() {
        loginRequest.setValue(null);
    }

    public void markStayLoggedIn() {
        stayLoggedIn.setValue(true);
    }

    @Override
    public void onCleared() {
        loginRequest.setValue(null);
    }

    public LiveData<Resource<UserSessionInfo>> getLoginResult() {
        return loginResult;
    }

    public String getPassword() {
        return passwordInput.getValue();
    }

    /**
     * Checks run in this order: context, network, empty username, empty password, username length,
     * username characters, password length; only input passing all of them reaches the request.
     */
    public void login(Context context) {
        if (context == null) {
            return;
        }

        if (!NetworkUtils.isNetworkConnected(context)) {
            SnackbarUtils.showSnackbar(context, R.string.no_network_msg, 0);
            return;
        }

        if (TextUtils.isEmpty(usernameInput.getValue())) {
            SnackbarUtils.showSnackbar(context, R.string.username_empty_warning, 0);
            return;
        }
        if (TextUtils.isEmpty(passwordInput.getValue())) {
            SnackbarUtils.showSnackbar(context, R.string.password_empty_warning, 0);
            return;
        } else {
            if (usernameInput.getValue() != null) {
                if (!(DeviceUtils2.isValidEmail(usernameInput.getValue()))) {
                    // Only names that are not emails get the length check: "ab" is refused, "abc"
                    // passes, and a name DeviceUtils2.isValidEmail accepts skips it whatever its
                    // length.
                    if ((usernameInput.getValue().length() < 3) || (usernameInput.getValue().length() > 25)) {
                        SnackbarUtils.showSnackbar(context, R.string.username_empty_warning, 0);
                        return;
                    }
                }
            }

            // Plain user names may only contain letters, digits, '.', '-' and '_'
            final Pattern pattern = Pattern.compile("^[0-9a-zA-Z\\.\\-\\_]*$");
            boolean validate;
            Matcher matcher = pattern.matcher(usernameInput.getValue());
            // With the ^ and $ anchors, find must match the whole name; the * would accept an
            // empty name, but empty names were refused earlier.
            validate = matcher.find();

            // A name failing the pattern, such as "john doe" with a space, is refused unless
            // DeviceUtils2.isValidEmail accepts it.
            if (!validate) {
                if (!(DeviceUtils2.isValidEmail(usernameInput.getValue()))) {
                    SnackbarUtils.showSnackbar(context, R.string.invalid_user_name, 0);
                    return;
                }
            }
            if (passwordInput.getValue() != null) {
                // Passwords must be 8 to 30 characters inclusive: 7 is refused, while 8 and 30
                // pass.
                if (passwordInput.getValue().length() < 8 || passwordInput.getValue().length() > 30) {
                    SnackbarUtils.showSnackbar(context, R.string.password_error, 0);
                    return;
                }
            }
        }

        // Reset on every attempt that passes validation; only markStayLoggedIn sets it back to
        // true.
        stayLoggedIn.setValue(false);
        Login login = loginRequest.getValue();
        // A Login kept from an earlier attempt is re-sent as it is, so its device, session and
        // registration fields are not refreshed.
        if (login == null) {

            login = new Login();
            login.setDeviceCode(DeviceInfo.getDeviceCode(application));
            login.setAppName(DeviceInfo.getAppName(application));

            // A stored session id is looked up under a key derived from the lower-cased login id
            String uniqueLoginId = usernameInput.getValue().toLowerCase(Locale.ENGLISH);
            String sessionId = sessionStore.getString(KeyStoreCrypto.encrypt(uniqueLoginId), null);
            if (null != sessionId) {
                login.setSessionId(sessionId);
            } else {
                sessionId = sessionStore.getString(KeyStoreCrypto.encrypt(uniqueLoginId), null);
                if(null != sessionId) {
                    login.setSessionId(sessionId);
                }
            }

            if(sessionId == null) {
                DeviceUtils2.handleMissingSession();
            }

            login.setCertType(0);
            login.setNotificationType("GCM");
            // The push registration id comes from the stored Firebase token and is set only when
            // one is stored.
            String regId = preferences
                    .getString("app_prefs_firebase_token", null);
            if (regId != null) {
                login.setRegistrationId(regId);
            }
        }

        // Pushing the value triggers loginResult, even when the same Login object is pushed again.
        loginRequest.setValue(login);
    }

    public void clearSession() {
        repository.clearSessionCache();
    }

    public LiveData<UserDetails> getUserDetails(String uniqueRegistrationId) {
        return repository.getUserDetails(uniqueRegistrationId);
    }
}
