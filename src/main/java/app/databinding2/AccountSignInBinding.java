/*
 * Holds the views and bindable values of a sign-in screen. The constructor keeps five of the views
 * it is handed, and four abstract setters accept the account fragment, view model, sign-up view
 * model and resource for a concrete subclass to bind into the layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.login.BaseLoginFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.common.SignInButton;
import com.jalbebex.android.app.ui.account.AccountFragment;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.sdk.model.vo.Resource;

public abstract class AccountSignInBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final SignInButton googleSignInButton;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @Bindable
    public AccountFragment mAccountFragment;
    @Bindable
    public BaseLoginFragment mViewModel;
    @Bindable
    public Resource mResource;

    /**
     * Views arrive in layout order after the base arguments. loadingAnimation, backgroundView,
     * captionView, footerView and both dividers are accepted but not stored, so they can't be
     * reached through this binding's fields.
     */
    public AccountSignInBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView loadingAnimation, RelativeLayout containerLayout, ImageView backgroundView, SignInButton googleSignInButton, AppCompatTextView titleView, AppCompatTextView captionView, ImageView logoView, AppCompatTextView subtitleView, AppCompatTextView footerView, View leftDivider, View rightDivider) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.googleSignInButton = googleSignInButton;
        this.titleView = titleView;
        this.logoView = logoView;
        this.subtitleView = subtitleView;
    }

    public abstract void setAccountFragment(@Nullable AccountFragment accountFragment);

    public abstract void setViewModel(@Nullable BaseLoginFragment viewModel);

    public abstract void setSignUpViewModel(@Nullable SignUpViewModel viewModel);

    public abstract void setResource(@Nullable Resource resource);
}
