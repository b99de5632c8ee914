/*
 * Abstract data-binding base for an email verification screen. The constructor stores the submit
 * button, the toolbar and one message view. The fragment, the status LiveData and the view model
 * reach a subclass through abstract setters.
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

import com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import app.account.settings.AccountChangeViewModel;

public abstract class VerifyEmailBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView messageText;

  @Bindable
  public VerifyEmailFragment verifyFragment;

  /**
   * A LiveData of a Resource holding a StatusResponse, so the layout can track it once a lifecycle
   * owner is set on the binding.
   */
  @Bindable
  public LiveData<Resource<StatusResponse>> verifyStatus;

  @Bindable
  public AccountChangeViewModel verifyViewModel;

  public VerifyEmailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, Toolbar toolbar, AppCompatTextView messageText2,
      AppCompatTextView messageText, AppCompatTextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    // messageText holds the fourth view argument, named messageText, not the one passed as
    // messageText2; callers must keep the declared order.
    this.messageText = messageText;
  }

  public abstract void setVerifyFragment(@Nullable VerifyEmailFragment verifyFragment);

  public abstract void setVerifyStatus(@Nullable LiveData<Resource<StatusResponse>> verifyStatus);

  public abstract void setVerifyModel(@Nullable AccountChangeViewModel verifyViewModel);
}
