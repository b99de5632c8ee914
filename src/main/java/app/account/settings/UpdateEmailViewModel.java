/*
 * View model holding an auth token and a LiveData for the updated email. The constructor builds a
 * switchMap that maps each non-null email to repository.updateEmail, called with the authToken at
 * that moment, and maps null to a NullLiveData.
 */
package app.account.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.NullLiveData;
import app.data.repository.AccountRepository;

import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;

import javax.inject.Inject;

public class UpdateEmailViewModel extends ViewModel {

    public String authToken;

    public MutableLiveData<ValidateUpdatedEmail> emailLiveData;

    @Inject
    public UpdateEmailViewModel(AccountRepository repository) {
        new MutableLiveData<>();
        new MutableLiveData<>();
        emailLiveData = new MutableLiveData<>();
        Transformations.switchMap( emailLiveData, email -> {
            if(email == null) {
                return new NullLiveData<>();
            }
            // authToken is read when an email arrives, not when the mapping is set up, so it must
            // be assigned before an email is posted.
            return repository.updateEmail(authToken, email);
        });
    }
}
