/*
 * Declares the views and four bindable variables of the login screen layout, and leaves the
 * variable setters to a subclass. The constructor takes the inflated views in a fixed order and
 * stores each one in a final field, so the references stay fixed for the binding's life. Two
 * fields point to views already held in other fields, and setLoginResult forwards to
 * setSessionInfo, so both names reach the same variable.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.LoginFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;

import app.account.login.LoginViewModel;

/**
 * Base binding for fragment_login: the views LoginFragment and LoginBinding reach by name and the
 * four variables of the layout.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView signUpButton;
    @NonNull
    public final AppCompatTextView forgotPasswordButton;
    @NonNull
    public final AppCompatTextView knowMoreButton;
    @NonNull
    public final AppCompatTextView linkText;
    @NonNull
    public final AppCompatTextView loginButton;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputEditText usernameInput;
    @NonNull
    public final TextInputEditText trackerDate;
    @NonNull
    public final TextInputLayout usernameLayout;
    @NonNull
    public final View view;
    @Bindable
    public LoginFragment mFragment;
    @Bindable
    public LiveData<Resource<UserSessionInfo>> mSessionInfo;
    @Bindable
    public LiveData<Resource<Status>> mLoginStatus;
    @Bindable
    public LoginViewModel mViewModel;

    /**
     * Subclasses must pass the views in exactly this order: several parameters share a type (four
     * AppCompatTextViews, two edit texts, two input layouts, two plain Views), so a swapped pair
     * compiles but wires the wrong view.
     */
    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationView, View divider, AppCompatTextView signUpButton, AppCompatTextView forgotPasswordButton, AppCompatTextView knowMoreButton, AppCompatTextView loginButton, TextInputEditText passwordInput, TextInputLayout passwordLayout, Toolbar toolbar, TextInputEditText usernameInput, TextInputLayout usernameLayout, View view) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.divider = divider;
        this.signUpButton = signUpButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.knowMoreButton = knowMoreButton;
        // linkText gets the knowMoreButton argument, so both fields point to the same view; the
        // constructor has no linkText parameter.
        this.linkText = knowMoreButton;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.toolbar = toolbar;
        this.usernameInput = usernameInput;
        // trackerDate likewise refers to the usernameInput view and has no view of its own.
        this.trackerDate = usernameInput;
        this.usernameLayout = usernameLayout;
        this.view = view;
    }

    public abstract void setFragment(@Nullable LoginFragment fragment);

    public abstract void setSessionInfo(@Nullable LiveData<Resource<UserSessionInfo>> sessionInfo);

    public abstract void setLoginStatus(@Nullable LiveData<Resource<Status>> loginStatus);

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    /**
     * The login result is the session the layout shows in its first loading state.
     */
    public void setLoginResult(@Nullable LiveData<Resource<UserSessionInfo>> loginResult) {
        // Goes through the abstract setter rather than writing mSessionInfo directly, so whatever
        // the subclass setter does runs for both names.
        setSessionInfo(loginResult);
    }
}
