/*
 * Declares the abstract data binding for a screen with a toolbar, several text views and one text
 * input with its layout. It holds a view model and a fragment, plus LiveData for loading,
 * resending, session info and request status. These LiveData variables follow their sources while
 * a lifecycle owner is set. The constructor keeps selected views by position, and the concrete
 * subclass implements the setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.login.ContactVerificationViewModel2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

public abstract class PrimaryNumberVerificationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final TextInputLayout codeLayout;

    @NonNull
    public final AppCompatTextView resendText;

    @Bindable
    public ContactVerificationViewModel2 viewModel;

    /**
     * isLoading and isResending are LiveData, so the views follow them without further setter
     * calls once a lifecycle owner is attached.
     */
    @Bindable
    public LiveData<Boolean> isLoading;

    @Bindable
    public LiveData<Boolean> isResending;

    /**
     * sessionInfo and status wrap their payloads in Resource. Any layout expression reading them
     * must handle a null LiveData value before a result is posted.
     */
    @Bindable
    public LiveData<Resource<UserSessionInfo>> sessionInfo;

    @Bindable
    public LiveData<Resource<Status>> status;

    @Bindable
    public BtPrimaryNumberVerificationFragment fragment;

    /**
     * Fields are filled by argument position. phoneText takes emailText, descriptionText takes
     * userText, and hintText takes the argument named descriptionText. toolbar takes
     * userPasswordChecked, codeInput takes phoneInputException, codeLayout takes phoneNumber, and
     * resendText takes dashboardList.
     */
    public PrimaryNumberVerificationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText,
        AppCompatTextView emailText, AppCompatTextView nameText, AppCompatTextView userText,
        AppCompatTextView descriptionText,
        Toolbar userPasswordChecked, TextInputEditText phoneInputException,
        TextInputLayout phoneNumber, AppCompatTextView dashboardList) {
        // _localFieldCount must match the number of observable variables the concrete subclass
        // tracks, since ViewDataBinding sizes its observer table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneText = emailText;
        this.descriptionText = userText;
        this.hintText = descriptionText;
        this.toolbar = userPasswordChecked;
        this.codeInput = phoneInputException;
        this.codeLayout = phoneNumber;
        this.resendText = dashboardList;
    }

    public abstract void setViewModel(@Nullable ContactVerificationViewModel2 viewModel);

    public abstract void setLoading(@Nullable LiveData<Boolean> isLoading);

    public abstract void setResending(@Nullable LiveData<Boolean> isResending);

    public abstract void setSessionInfo(@Nullable LiveData<Resource<UserSessionInfo>> sessionInfo);

    public abstract void setStatus(@Nullable LiveData<Resource<Status>> status);

    public abstract void setFragment(
        @Nullable BtPrimaryNumberVerificationFragment fragment);
}
