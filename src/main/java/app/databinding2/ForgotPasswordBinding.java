/*
 * Base binding for a forgot-password screen. It keeps the email input, its TextInputLayout, the
 * submit button and the toolbar as fields. It declares three bindable variables: the request's
 * LiveData result, a view model and the hosting fragment. All three setters are abstract, so
 * storing the values and rebinding are left to a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.ForgotPasswordFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;
import app.account.login.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AppCompatTextView submitButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Held as LiveData of a Resource rather than as a plain response, so a subclass can observe it
     * and rebind when the result arrives.
     */
    @Bindable
    public LiveData<Resource<ForgotPasswordResponse>> resource;
    @Bindable
    public ForgotPasswordViewModel viewModel;
    @Bindable
    public ForgotPasswordFragment fragment;

    /**
     * Of the nine views received, only emailInput, inputLayout, submitButton and toolbar are
     * stored. The others reach the constructor but are not assigned to fields.
     */
    public ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText emailInput
        , TextInputLayout inputLayout
        , ImageView infoIcon
        , AppCompatTextView jugglingSubtitle
        , AppCompatTextView jugglingText
        , Guideline jugglingTop
        , AppCompatTextView submitButton
        , Toolbar toolbar
        , View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }
    public abstract void setResource(@Nullable LiveData<Resource<ForgotPasswordResponse>> resource);

    public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

    public abstract void setFragment(@Nullable ForgotPasswordFragment fragment);
}
