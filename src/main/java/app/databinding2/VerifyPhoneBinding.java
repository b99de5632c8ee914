/*
 * Declares the binding for a phone verification layout that includes a LoadingStateBinding. It
 * keeps the title, message, subtitle, toolbar, phone input, its TextInputLayout and the submit
 * button. It exposes LiveData with a StatusResponse resource, a view model and the fragment.
 * Concrete subclasses implement the abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import app.account.settings.AccountChangeViewModel;

public abstract class VerifyPhoneBinding extends ViewDataBinding {

  /**
   * The included layout's own binding; despite the name, its type is LoadingStateBinding.
   */
  @NonNull
  public final LoadingStateBinding includedToolbar;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView messageView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Both the LiveData and the Resource it holds may be null.
   */
  @Bindable
  public LiveData<Resource<StatusResponse>> mPhoneState;

  @Bindable
  public AccountChangeViewModel mViewModel;

  @Bindable
  public VerifyPhoneNumberFragment mFragment;

  public VerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStateBinding includedToolbar, AppCompatTextView titleView, AppCompatTextView messageView,
      AppCompatTextView verifyView, AppCompatTextView subtitleView, Toolbar toolbar,
      TextInputEditText phoneInput,
      TextInputLayout phoneLayout, AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    // Registers the included binding as a child of this one; the field must be assigned before
    // this call.
    setContainedBinding(this.includedToolbar);
    // The verifyView argument is not stored; every other view argument gets a field.
    this.titleView = titleView;
    this.messageView = messageView;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.submitButton = submitButton;
  }

  /**
   * Each setter accepts null.
   */
  public abstract void setPhoneState(@Nullable LiveData<Resource<StatusResponse>> phoneState);

  public abstract void setViewModel(@Nullable AccountChangeViewModel viewModel);

  public abstract void setFragment(@Nullable VerifyPhoneNumberFragment fragment);
}
