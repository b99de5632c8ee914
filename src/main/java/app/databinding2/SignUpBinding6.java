/*
 * Declares the base binding for a sign-up form, with email and password input fields and their
 * wrapping layouts. It exposes a SignUpViewModel as its bindable variable. It also declares a
 * setter for a LiveData of register results, whose storage and handling are left to the subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;

/**
 * The constructor receives two text views, createView and cancelView, that are not kept as fields
 * here.
 */
public abstract class SignUpBinding6 extends ViewDataBinding {
    // views
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    // variables
    @Bindable
    public SignUpViewModel viewModel;

    /**
     * Subclasses must pass the views in this parameter order; the two input layouts come after
     * both input fields.
     */
    public SignUpBinding6(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView createView
            , AppCompatTextView cancelView
            , TextInputEditText emailInput
            , TextInputEditText passwordInput
            , TextInputLayout emailLayout
            , TextInputLayout passwordLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }

    /**
     * The result arrives as a LiveData of Resource<RegisterResponse>; no field in this class holds
     * it.
     */
    public abstract void setRegisterResult(@Nullable LiveData<Resource<RegisterResponse>> RegisterResult);

    /**
     * Accepts null, which leaves the form without a bound view model.
     */
    public abstract void setViewModel(@Nullable SignUpViewModel ViewModel);
}
