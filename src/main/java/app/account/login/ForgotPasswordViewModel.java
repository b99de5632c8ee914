/*
 * Holds the forgot-password form. loginInput keeps the typed login, requestPasswordReset wraps it
 * in a ForgotPassword request, and passwordResult turns each request into an
 * AccountRepository.forgotPassword call.
 */
package app.account.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.NullLiveData;
import app.data.repository.AccountRepository;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.ForgotPassword;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;

import javax.inject.Inject;

public class ForgotPasswordViewModel extends ViewModel {
    public final MutableLiveData<ForgotPassword> passwordRequest = new MutableLiveData<>();
    public final LiveData<Resource<ForgotPasswordResponse>> passwordResult;

    public MutableLiveData<String> loginInput = new MutableLiveData<>();
    public AccountRepository repository;

    @Inject
    public ForgotPasswordViewModel(AccountRepository repository) {
        this.repository = repository;

        // switchMap starts a new repository call for every request pushed into passwordRequest and
        // drops the previous source, and a null request maps to NullLiveData. Calls run only while
        // passwordResult has an active observer.
        passwordResult = Transformations.switchMap(passwordRequest,
                login -> {
                    if (login == null) {
                        return new NullLiveData();
                    } else {
                        return this.repository.forgotPassword(login);
                    }
                });

    }

    public String getLoginInput() {
        return loginInput.getValue();
    }

    public LiveData<Resource<ForgotPasswordResponse>> getPasswordResult() {
        return passwordResult;
    }

    /**
     * The argument must not be null, since equals is called on it. An unchanged value is not set
     * again, so observers of loginInput are not notified twice.
     */
    public void setLoginInput(String loginInput) {
        if (loginInput.equals(this.loginInput.getValue())) {
            return;
        }
        this.loginInput.setValue(loginInput);
    }

    /**
     * Uses whatever loginInput currently holds, which is null if nothing was entered. setValue
     * must run on the main thread.
     */
    public void requestPasswordReset() {
        ForgotPassword passwordRequest = new ForgotPassword();
        passwordRequest.setLogin(loginInput.getValue());
        this.passwordRequest.setValue(passwordRequest);
    }
}
