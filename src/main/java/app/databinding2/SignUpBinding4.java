/*
 * Declares a data-bound sign-up form layout with two text inputs, each inside a TextInputLayout,
 * and a bindable SignUpViewModel. Besides setViewModel, the concrete subclass implements setters
 * for a SignUpUserDetailsFragment and for a LiveData that carries a Resource of RegisterResponse.
 * Neither of those two has a bindable field here.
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
import app.account.login.SignUpUserDetailsFragment;

public abstract class SignUpBinding4 extends ViewDataBinding {
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondLayout;

  @Bindable
  public SignUpViewModel mViewModel;

  /**
   * The two AppCompatTextView parameters are accepted but not stored, and each input is paired
   * with its layout by parameter order.
   */
  public SignUpBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText firstInput, TextInputLayout firstLayout, TextInputEditText secondInput,
      TextInputLayout secondLayout, AppCompatTextView firstText, AppCompatTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.firstLayout = firstLayout;
    this.secondInput = secondInput;
    this.secondLayout = secondLayout;
  }

  public abstract void setSignUpEvent(@Nullable SignUpUserDetailsFragment signUpEvent);

  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  /**
   * This setter takes the LiveData itself rather than a current value, and null is allowed.
   */
  public abstract void setRegisterResult(
      @Nullable LiveData<Resource<RegisterResponse>> registerResult);
}
