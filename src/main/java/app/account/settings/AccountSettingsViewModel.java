/*
 * Holds the account-settings screen state as LiveData fields that views observe and setters
 * update, plus pass-through calls to the account and profile repositories. Loading account
 * settings is driven by the accountSettings trigger: each non-null value posted there makes
 * accountSettingsResult switch to a fresh repository request. That request is built from the
 * authToken and forceRefresh current at that moment, so both must be set before the trigger fires.
 * The boolean is/get helpers read the LiveData values and fall back to fixed defaults when nothing
 * is set, and several setters skip writing a value that has not changed. clearSession drops the
 * stored profile response and then asks both repositories to clear their data.
 */
package app.account.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.NullLiveData;
import app.data.repository.AccountRepository;
import app.data.repository.DeviceRepository;
import app.data.repository.ProfileRepository;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.AccountSettings;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.Logout;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import javax.inject.Inject;

/**
 * Every setter and the lazy initialisers in getTermsAccepted and getDeleteInProgress use setValue,
 * which LiveData only allows on the main thread.
 */
public class AccountSettingsViewModel extends ViewModel {

    /**
     * Trigger for the settings fetch: only whether the posted value is null matters, because the
     * switchMap lambda never reads its contents.
     */
    public final MutableLiveData<AccountSettings> accountSettings = new MutableLiveData<>();
    public AccountRepository accountRepository;
    public DeviceRepository sessionManager;
    public ProfileRepository profileRepository;
    /**
     * Assigned once in the constructor. Observers see nothing until accountSettings gets a value,
     * and each new value replaces the previous repository source.
     */
    public LiveData<Resource<AccountSettingsResponse>> accountSettingsResult;
    public MutableLiveData<String> username = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<Boolean> useFahrenheit = new MutableLiveData<>();
    public MutableLiveData<String> email = new MutableLiveData<>();
    public MutableLiveData<String> phone = new MutableLiveData<>();
    public MutableLiveData<Boolean> inputValid = new MutableLiveData<>();
    public MutableLiveData<Boolean>  pushEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> backgroundMonitoring = new MutableLiveData<>();
    public MutableLiveData<Boolean> eventTimeFormat = new MutableLiveData<>();
    public MutableLiveData<Boolean> pipMode = new MutableLiveData<>();
    public MutableLiveData<ProfileRegistrationResponse> profileResponse = new MutableLiveData<>();
    public MutableLiveData<Boolean> registering = new MutableLiveData<>();
    public MutableLiveData<Boolean> termsAccepted = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteInProgress = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmed = new MutableLiveData<>();
    public MutableLiveData<Boolean> saving = new MutableLiveData<>();
    /**
     * Read by the switchMap lambda, getFeatures and logout at the moment each runs, not captured
     * when it is set.
     */
    public String authToken;
    public boolean forceRefresh = false;


    @Inject
    public AccountSettingsViewModel(AccountRepository accountRepository, DeviceRepository sessionManager, ProfileRepository profileRepository) {
        this.accountRepository = accountRepository;
        this.sessionManager = sessionManager;
        this.profileRepository = profileRepository;
        // switchMap only subscribes to the repository LiveData while accountSettingsResult itself
        // has an active observer.
        this.accountSettingsResult = Transformations.switchMap(accountSettings, input -> {
            // A null trigger yields a NullLiveData instead of a repository call.
            if (input == null) {
                return new NullLiveData<>();
            }
            return this.accountRepository.getAccountSettings(authToken, forceRefresh);
        });
        // Seeds registering and phone so isRegistering and getPhone have a value before any data
        // arrives; the other fields stay null until set.
        registering.setValue(false);
        phone.setValue("");
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public void setEmail(String email){
        this.email.setValue(email);

        // Whitespace-only input counts as empty: "  " trims to length 0 and sets inputValid false.
        if (email != null && email.trim().length() > 0) {
            this.inputValid.setValue(true);
        } else {
            this.inputValid.setValue(false);
        }
    }

    public void setSaving(boolean saving) {
        this.saving.setValue(saving);
    }

    public void setUsername(String username) {
        // Skips setValue when the value is equal, because LiveData notifies observers on every
        // setValue even when nothing changed; when no value is stored yet, the new one is always
        // written.
        if (this.username.getValue() != null && this.username.getValue().equals(username)) {
            return;
        } else {
            this.username.setValue(username);
        }
    }

    public void setRegistering(boolean registering) {
        this.registering.setValue(registering);
    }

    public MutableLiveData<Boolean> getBackgroundMonitoringLiveData() {
        return this.backgroundMonitoring;
    }

    /**
     * Falls back to true while no value is set. isPipMode, isEventTimeFormat and isPushEnabled use
     * the same true default, while isUseFahrenheit, isSaving and isRegistering default to false.
     */
    public Boolean getBackgroundMonitoring() {
        if (this.backgroundMonitoring != null && this.backgroundMonitoring.getValue() != null) {
            return this.backgroundMonitoring.getValue();
        } else {
            return true;
        }
    }

    public LiveData<String> getPassword() {
        return password;
    }

    public LiveData<String> getEmail() {
        return email;
    }

    public LiveData<String> getPhone() {
        return phone;
    }

    public MutableLiveData<Boolean> getEventTimeFormat() {
        return eventTimeFormat;
    }

    public MutableLiveData<Boolean> getConfirmed() {
        return confirmed;
    }

    public MutableLiveData<Boolean> getPipMode() {
        return pipMode;
    }

    public Boolean isPipMode() {
        if (this.pipMode != null && this.pipMode.getValue() != null) {
            return this.pipMode.getValue();
        } else {
            return true;
        }
    }

    public boolean isRegistering() {
        if (registering.getValue() != null) {
            return registering.getValue();
        }
        return false;
    }

    /**
     * Lazily seeds false on first read so observers attached through this getter see a defined
     * value; getDeleteInProgress does the same.
     */
    public MutableLiveData<Boolean> getTermsAccepted() {
        if (this.termsAccepted != null) {
            if (this.termsAccepted.getValue() == null) {
                termsAccepted.setValue(false);
            }
        }
        return termsAccepted;
    }

    public Boolean isEventTimeFormat() {
        if (this.eventTimeFormat != null && this.eventTimeFormat.getValue() != null) {
            return this.eventTimeFormat.getValue();
        } else {
            return true;
        }
    }

    public MutableLiveData<Boolean> getUseFahrenheit() {
        return useFahrenheit;
    }

    public boolean isUseFahrenheit() {
        if (this.useFahrenheit != null && this.useFahrenheit.getValue() != null) {
            return this.useFahrenheit.getValue();
        } else {
            return false;
        }
    }

    public MutableLiveData<Boolean> getDeleteInProgress() {
        if (deleteInProgress != null) {
            if (deleteInProgress.getValue() == null) {
                deleteInProgress.setValue(false);
            }
        }
        return deleteInProgress;
    }


    public MutableLiveData<Boolean> getPushEnabled() {
        return pushEnabled;
    }

    public boolean isPushEnabled() {
        if (pushEnabled.getValue() != null) {
            return pushEnabled.getValue();
        } else {
            return true;
        }
    }

    public LiveData<String> getUsername() {
        return username;
    }


    public LiveData<Boolean> getInputValid() {
        return inputValid;
    }

    public boolean isSaving() {
        if (saving.getValue() != null) {
            return saving.getValue();
        } else {
            return false;
        }
    }

    public void setPassword(String password) {
        if (this.password.getValue() != null && this.password.getValue().equals(password)) {
            return;
        } else {
            this.password.setValue(password);
        }
    }

    public void setPhone(String phone){
        this.phone.setValue(phone);
        if (phone != null && phone.trim().length() > 0) {
            this.inputValid.setValue(true);
        } else {
            this.inputValid.setValue(false);
        }
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public void setTermsAccepted(boolean accepted) {
        this.termsAccepted.setValue(accepted);
    }

    public void setUseFahrenheit(boolean value) {
        // The null check comes first because comparing a boolean with a null Boolean would unbox
        // it and throw NullPointerException; an equal value is dropped so observers are not
        // re-notified.
        if (this.useFahrenheit.getValue() != null && value == this.useFahrenheit.getValue()) {
            return;
        }
        this.useFahrenheit.setValue(value);
    }

    public void setDeleteInProgress(boolean value) {
        this.deleteInProgress.setValue(value);
    }

    public void setPushEnabled(boolean value) {
        this.pushEnabled.setValue(value);
    }

    public void setProfileResponse(ProfileRegistrationResponse response) {
        this.profileResponse.setValue(response);
    }

    public void setPipMode(boolean value) {
        if (this.pipMode.getValue() != null && value == this.pipMode.getValue()) {
            return;
        }
        this.pipMode.setValue(value);
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }


    /**
     * Each call returns a new repository LiveData built from the authToken set at that moment.
     */
    public LiveData<Resource<Features[]>> getFeatures() {
        return accountRepository.getFeatures(authToken);
    }

    public void setEventTimeFormat(boolean value) {
        if (this.eventTimeFormat.getValue() != null && value == this.eventTimeFormat.getValue()) {
            return;
        }
        this.eventTimeFormat.setValue(value);
    }

    public void setBackgroundMonitoring(boolean value) {
        if (this.backgroundMonitoring.getValue() != null && value == this.backgroundMonitoring.getValue()) {
            return;
        }
        this.backgroundMonitoring.setValue(value);
    }


    /**
     * Like getFeatures, this reads authToken at call time; local session data is cleared
     * separately through clearSession.
     */
    public LiveData<Resource<Logout>> logout() {
        return accountRepository.logout(authToken);
    }


    public LiveData<Resource<AccountSettingsResponse>> getAccountSettingsResult() {
        return accountSettingsResult;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed.setValue(confirmed);
    }

    public ProfileRegistrationResponse getProfileResponseValue() {
        return this.profileResponse.getValue();
    }

    /**
     * Delegates with isAccountProfile set to false; registerProfileWithFlag passes the flag
     * straight to the profile repository.
     */
    public LiveData<Resource<RegisterProfileResponse>> registerProfile(final String devId, final String profileName) {
        return registerProfileWithFlag(devId, profileName, false);
    }

    public LiveData<Resource<RegisterProfileResponse>> registerProfileWithFlag(final String devId, final String profileName, final boolean isAccountProfile) {
        return profileRepository.registerProfile(devId, profileName, isAccountProfile);
    }

    public void clearSession() {
        // The in-memory profile response is cleared before the repositories are, so observers of
        // profileResponse receive null even if a later clear call throws.
        this.profileResponse.setValue(null);
        accountRepository.clearLocalData();
        sessionManager.clearAllData();
    }
}
