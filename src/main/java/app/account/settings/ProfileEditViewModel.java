/*
 * Holds the profile-edit form fields as LiveData and exposes an account-settings fetch that is
 * triggered by posting to accountSettings. resetSettings posts a fresh AccountSettings, which
 * makes settingsResult switch to a new repository request. That request uses the authToken and
 * forceRefresh in place at that moment, so setAuthToken and setForceRefresh belong before
 * resetSettings. The repository is captured by the constructor's lambda rather than kept in a
 * field.
 */
package app.account.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.NullLiveData;
import app.data.repository.AccountRepository;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.AccountSettings;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;

import javax.inject.Inject;

public class ProfileEditViewModel extends ViewModel {

    public final MutableLiveData<AccountSettings> accountSettings = new MutableLiveData<>();
    public LiveData<Resource<AccountSettingsResponse>> settingsResult;
    public MutableLiveData<String> username = new MutableLiveData<>();
    public MutableLiveData<String> currentPassword = new MutableLiveData<>();
    public MutableLiveData<String> newPassword = new MutableLiveData<>();
    public MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    public String authToken;
    public boolean forceRefresh = false;


    @Inject
    public ProfileEditViewModel(AccountRepository accountRepository) {
        // The lambda ignores the settings object beyond its null check; a null trigger yields a
        // NullLiveData instead of a request.
        this.settingsResult = Transformations.switchMap(accountSettings, input -> {
            if (input == null) {
                return new NullLiveData<>();
            }
            return accountRepository.getAccountSettings(authToken, forceRefresh);
        });

    }

    public void setCurrentPassword(String password) {
        // Equal values are skipped so observers are not re-notified; when nothing is stored yet,
        // any value, including null, is written.
        if (this.currentPassword.getValue() != null && this.currentPassword.getValue().equals(password)) {
            return;
        } else {
            this.currentPassword.setValue(password);
        }
    }

    public void setNewPassword(String password) {
        // The argument must be non-null here, because equals is called on it and a null argument
        // throws NullPointerException; setConfirmPassword has the same precondition.
        if (password.equals(newPassword.getValue())) {
            return;
        } else {
            newPassword.setValue(password);
        }
    }

    public void setConfirmPassword(String password) {
        if (password.equals(confirmPassword.getValue())) {
            return;
        } else {
            confirmPassword.setValue(password);
        }
    }

    public void setUsername(String username) {
        if (this.username.getValue() != null && this.username.getValue().equals(username)) {
            return;
        } else {
            this.username.setValue(username);
        }
    }


    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void resetSettings() {
        // Posting a new object on each call makes every call a new trigger, which starts another
        // fetch.
        AccountSettings settings = new AccountSettings();
        accountSettings.setValue(settings);
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public LiveData<Resource<AccountSettingsResponse>> getSettingsResult() {
        return settingsResult;
    }

}
