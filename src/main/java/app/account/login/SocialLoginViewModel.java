/*
 * Turns a provider token into a SocialLogin request and exposes the server's answer as
 * loginResult. postSocialLogin adds the device code, cert type, notification type and, when one is
 * stored, the Firebase registration token, then pushes the request into loginRequest. switchMap
 * maps each request to AccountRepository.socialLogin while loginResult is observed.
 */
package app.account.login;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.NullLiveData;
import app.data.repository.AccountRepository;
import app.device.DeviceInfo;
import app.prefs.AppPreferences;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.SocialLogin;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import javax.inject.Inject;

public class SocialLoginViewModel extends ViewModel {

    public AccountRepository repository;
    public Application application;
    public AppPreferences prefs;

    public MutableLiveData<SocialLogin> loginRequest = new MutableLiveData<>();
    /**
     * The lambda reads repository only when a request arrives. That is after the constructor has
     * set it, even though this field is initialized before the constructor body runs.
     */
    public LiveData<Resource<UserSessionInfo>> loginResult = Transformations.switchMap(loginRequest,
            login -> {
                if (login == null) {
                    return new NullLiveData();
                } else {
                    return repository.socialLogin(login);
                }
            });

    /**
     * @param repository {@link AccountRepository}
     */
    @Inject
    public SocialLoginViewModel(AccountRepository repository, Application application,
                                AppPreferences prefs) {
        this.repository = repository;
        this.application = application;
        this.prefs = prefs;
    }

    /**
     * Call this method to initiate social login.
     *
     * @param token The token from the provider
     */
    public void postSocialLogin(String clientId, String loginProvider, String token) {
        SocialLogin socialLogin = new SocialLogin(clientId, loginProvider, token);
        socialLogin.setDeviceCode(DeviceInfo.getDeviceCode(application));
        /*
         * set the cert type
         */
        socialLogin.setCertType(0);
        /*
         * set gcm as the default for notification
         */
        socialLogin.setNotificationType("GCM");
        // If no token is stored under this key, the registration id is left unset.
        String firebaseToken = prefs.getString("app_prefs_firebase_token", null);
        if (firebaseToken != null) {
            socialLogin.setRegistrationId(firebaseToken);
        }
        // postValue lets callers post from any thread. If several posts land before the main
        // thread runs, only the last request is delivered.
        loginRequest.postValue(socialLogin);
    }

}
