/*
 * Declares the abstract binding for an update-email screen. It stores the email input, its layout
 * and the toolbar, and holds a bindable LiveData of Resource<StatusResponse> and a bindable view
 * model. Three abstract setters are left to a subclass.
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

import app.account.settings.AccountChangeViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

public abstract class UpdateEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public LiveData<Resource<StatusResponse>> updateStatus;

  @Bindable
  public AccountChangeViewModel emailViewModel;

  /**
   * Six views arrive but only three are kept. The first TextInputEditText goes to emailInput and
   * the second TextInputLayout to emailLayout, while emailInputLayout, emailInputValue and title
   * are dropped.
   */
  public UpdateEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText emailInput, TextInputLayout emailInputLayout,
      TextInputEditText emailInputValue, TextInputLayout emailLayout, AppCompatTextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.toolbar = toolbar;
  }

  public abstract void setUpdateStatus(
      @Nullable LiveData<Resource<StatusResponse>> updateStatus);

  public abstract void setEmailViewModel(@Nullable AccountChangeViewModel emailViewModel);

  /**
   * setFragment has no bindable field in this class; anything it stores belongs to the
   * implementing subclass.
   */
  public abstract void setFragment(@Nullable UpdateEmailFragment fragment);
}
