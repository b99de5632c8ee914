/*
 * Declares the binding for an email verification layout. It keeps the title, message, toolbar,
 * email input, its TextInputLayout and the action text. It exposes a view model and three LiveData
 * values wrapping Resource results for resending the email, the user session and a status. A
 * concrete subclass implements the abstract setters that apply them.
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
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import app.account.login.EmailVerificationViewModel;

public abstract class VerifyEmailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatTextView actionButton;

  /**
   * Each state is LiveData of a Resource, so both the LiveData and its current value may be null.
   */
  @Bindable
  public LiveData<Resource<ResendEmailDetails>> mResendEmailState;

  @Bindable
  public LiveData<Resource<UserSessionInfo>> mUserSessionState;

  /**
   * The view model is a plain bindable value, not observed LiveData.
   */
  @Bindable
  public EmailVerificationViewModel mViewModel;

  /**
   * No setter for this state is declared here.
   */
  @Bindable
  public LiveData<Resource<Status>> mStatusState;

  public VerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, AppCompatTextView titleView,
      AppCompatTextView instructionText1, AppCompatTextView instructionText2,
      AppCompatTextView emailInputHint, AppCompatTextView messageView,
      Toolbar toolbar, TextInputEditText emailInput,
      TextInputLayout emailLayout, AppCompatTextView actionButton, View noteDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.messageView = messageView;
    this.toolbar = toolbar;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.actionButton = actionButton;
  }

  /**
   * All three setters accept null, so implementations must handle a missing state or view model.
   */
  public abstract void setResendEmailState(@Nullable LiveData<Resource<ResendEmailDetails>> resendEmailState);

  public abstract void setViewModel(@Nullable EmailVerificationViewModel viewModel);

  public abstract void setUserSessionState(@Nullable LiveData<Resource<UserSessionInfo>> userSessionState);
}
