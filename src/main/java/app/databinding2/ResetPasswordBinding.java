/*
 * Declares the bound state of a reset-password screen. It keeps the title, a text input with its
 * layout, the toolbar and an included loading-state binding. Its setters take a status LiveData
 * and a ContactVerificationViewModel.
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

import app.account.login.ContactVerificationViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextInputEditText inputEditText;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final LoadingStateBinding progressBinding;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public ContactVerificationViewModel mViewModel;

    /**
     * headerView is accepted but not stored.
     */
    public ResetPasswordBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView headerView, AppCompatTextView titleView, TextInputEditText inputEditText, TextInputLayout inputLayout, LoadingStateBinding progressBinding, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.progressBinding = progressBinding;
        // This must follow the field assignment. Registering the included binding as a child
        // forwards its rebind requests to this binding, so it executes within this binding's pass.
        this.setContainedBinding(this.progressBinding);
        this.toolbar = toolbar;
    }

    public abstract void setStatus(@Nullable LiveData<Resource<StatusResponse>> status);

    public abstract void setViewModel(@Nullable ContactVerificationViewModel viewModel);
}
