package app.account.login;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.NullLiveData;
import app.data.repository.AccountRepository;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Contact;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;

import javax.inject.Inject;

/**
 * Manages the state of the contact information of a user.
 */
public class ContactVerificationViewModel extends ViewModel {

    /**
     * Account repository to retrieve contact information.
     */
    public AccountRepository repository;

    /**
     * Setting a trigger restarts its switchMap, and the new source from the repository replaces
     * the previous one.
     */
    public final MutableLiveData<String> preferenceTrigger = new MutableLiveData<>();

    public final MutableLiveData<String> verificationTrigger = new MutableLiveData<>();

    public MutableLiveData<String> primaryInput = new MutableLiveData<>();

    public MutableLiveData<String> email = new MutableLiveData<>();

    public MutableLiveData<String> secondaryInput = new MutableLiveData<>();

    public MutableLiveData<String> pendingInput = new MutableLiveData<>();

    public final MutableLiveData<Contact> contactUpdate = new MutableLiveData<>();

    public final MutableLiveData<String> newValue = new MutableLiveData<>();

    /**
     * User preference loaded for the current email.
     */
    public final LiveData<Resource<UserPreferenceResponse>> userPreference;

    /**
     * Contact details of a user.
     */
    public LiveData<Resource<ContactDetailsResponse>> contactDetails;

    /**
     * Result of sending a verification code.
     */
    public final LiveData<Resource<StatusResponse>> verificationStatus;

    /**
     * Result of updating the contact details.
     */
    public LiveData<Resource<StatusResponse>> contactUpdateResult;

    /**
     * Injectable constructor.
     *
     * @param repository  instance of account repository.
     */
    @Inject
    public ContactVerificationViewModel(AccountRepository repository, Application application) {
        this.repository = repository;
        //initialize live data via Transformation.
        userPreference = Transformations.switchMap(preferenceTrigger, input -> {
            if (null == input) {
                return new NullLiveData<>();
            }
            LiveData<Resource<UserPreferenceResponse>> result =
                    this.repository.getUserPreference(input);
            return result;
        });

        verificationStatus = Transformations.switchMap(verificationTrigger, input -> {
            if (null == input) {
                return new NullLiveData<>();
            }
            LiveData<Resource<StatusResponse>> result =
                    this.repository.sendVerificationCode(input, "VERIFICATION");
            return result;
        });

        // Reads email at the moment the update is triggered, so setEmail must run before
        // submitContactUpdate.
        contactUpdateResult = Transformations.switchMap(contactUpdate, input -> {
            if (null == input) {
                return new NullLiveData<>();
            }

            LiveData<Resource<StatusResponse>> result =
                    this.repository.updateContact(email.getValue(), input);
            return result;
        });
    }

    /**
     * Set the email address of the user. An unchanged value is ignored.
     *
     * @param address Email address of user
     */
    public void setEmail(String address) {
        // A null address throws NullPointerException, since equals is called on it. An equal value
        // skips notifying observers.
        if (address.equals(email.getValue())) {
            return;
        }

        // LiveData.setValue must be called on the main thread, so every setter here has the same
        // requirement.
        email.setValue(address);
    }

    /**
     * Get the primary input.
     *
     * @return Primary input value.
     */
    public String getPrimaryInput() {
        return primaryInput.getValue();
    }

    /**
     * Retrieve the user preference details
     *
     * @return user preference details
     */
    public LiveData<Resource<UserPreferenceResponse>> getUserPreference() {
        return userPreference;
    }

    /**
     * Set the pending input into View model
     *
     * @param pendingInput Pending input value.
     */
    public void setPendingInput(String pendingInput) {
        this.pendingInput.setValue(pendingInput);
    }

    /**
     * Get the pending input
     *
     * @return Pending input value
     */
    public String getPendingInput() {
        return pendingInput.getValue();
    }

    public LiveData<Resource<StatusResponse>> getVerificationStatus() {
        return verificationStatus;
    }

    /**
     * Get the secondary input
     *
     * @return String secondary input value
     */
    public String getSecondaryInput() {
        return secondaryInput.getValue();
    }

    /**
     * Trigger sending a verification code for the current email.
     */
    public void triggerVerification() {
        // With no email set this posts null, and the result switches to an empty source.
        verificationTrigger.setValue(email.getValue());
    }

    /**
     * Trigger loading the user preference for the current email.
     */
    public void triggerPreferenceLoad() {
        preferenceTrigger.setValue(email.getValue());
    }

    @Override
    public void onCleared() {
        preferenceTrigger.setValue(null);

        verificationTrigger.setValue(null);
    }

    /**
     * Set the primary input.
     *
     * @param primaryInput String value of the primary input
     */
    public void setPrimaryInput(String primaryInput) {
        this.primaryInput.setValue(primaryInput);
    }

    public void setNewValue(String newValue) {
        // A null value throws NullPointerException, since equals is called on it. An equal value
        // is not posted again.
        if (newValue.equals(this.newValue.getValue())) {
            return;
        }
        this.newValue.setValue(newValue);
    }

    public String getNewValue() {
        return newValue.getValue();
    }

    /**
     * Set the secondary input. An unchanged value is ignored.
     *
     * @param secondaryInput Secondary input value
     */
    public void setSecondaryInput(String secondaryInput) {
        if (secondaryInput.equals(this.secondaryInput.getValue())) {
            return;
        }
        this.secondaryInput.setValue(secondaryInput);
    }

    /**
     * Submit an email contact update carrying the new value.
     */
    public void submitContactUpdate() {
        Contact value = null;
        // The first submit builds a Contact. Later submits change the same instance and post it
        // again; setValue still notifies, so each call starts a new updateContact request.
        if (null == contactUpdate.getValue()) {
            value = new Contact();
            value.setContactType("EMAIL");
            value.setNewValue(newValue.getValue());

        } else {
            value = contactUpdate.getValue();
            value.setContactType("EMAIL");
            value.setNewValue(newValue.getValue());
        }

        this.contactUpdate.setValue(value);
    }

    public String getEmail() {
        return email.getValue();
    }

    public LiveData<Resource<StatusResponse>> getContactUpdateResult() {
        return contactUpdateResult;
    }

    public LiveData<Resource<ContactDetailsResponse>> getContactDetails() {
        return contactDetails;
    }

    /**
     * Load the contact details for the given user.
     *
     * @param email String user email ID
     */
    public void loadContactDetails(String email) {
        // Replaces the field with a new LiveData, so observers attached to one returned earlier by
        // getContactDetails do not see the change. contactDetails is null until this runs.
        this.contactDetails = this.repository.getContactDetails(email);
    }
}
