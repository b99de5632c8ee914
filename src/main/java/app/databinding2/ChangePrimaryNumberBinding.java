/*
 * Data binding for a screen that changes the primary phone number. It holds the phone input and
 * its layout, a country-code spinner, a title label, the toolbar and an included loading-state
 * binding. Bindable slots carry a contact verification model, a country-code adapter, an action
 * handler and the hosting fragment. setStatus takes a LiveData of a status response resource. The
 * constructor registers the included binding with setContainedBinding so that ViewDataBinding
 * treats it as a child of this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.account.BtChangePrimaryNumberFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

import app.account.login.ContactVerificationViewModel2;
import app.ui.adapter.CountryCodeAdapter;
import app.callbacks.ActionHandler;

public abstract class ChangePrimaryNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final TextInputLayout phoneLayout;

  /**
   * This is the binding of an included layout rather than a plain view, and it is registered as a
   * contained binding in the constructor.
   */
  @NonNull
  public final LoadingStateBinding toolbarContent;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public ContactVerificationViewModel2 mViewModel;

  @Bindable
  public CountryCodeAdapter mDataModel;

  @Bindable
  public ActionHandler mStateModel;

  @Bindable
  public BtChangePrimaryNumberFragment mFragment;

  public ChangePrimaryNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText phoneInput2, AppCompatTextView submitLabel,
      TextInputLayout phoneInputLayout, AppCompatTextView titleLabel2, LoadingStateBinding toolbarContentApp,
      AppCompatSpinner countryUsSpinner, Toolbar appToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput2;
    // titleLabel holds the view passed as submitLabel, not the one passed as titleLabel2.
    this.titleLabel = submitLabel;
    this.phoneLayout = phoneInputLayout;
    this.toolbarContent = toolbarContentApp;
    // Runs after the field is assigned so that the included binding itself, not null, is
    // registered as a child of this binding.
    setContainedBinding(this.toolbarContent);
    this.countrySpinner = countryUsSpinner;
    this.toolbar = appToolbar;
  }

  /**
   * There is no public field for status here; the setter takes the LiveData itself rather than its
   * current value.
   */
  public abstract void setStatus(@Nullable LiveData<Resource<StatusResponse>> status);

  public abstract void setViewModel(@Nullable ContactVerificationViewModel2 viewModel);

  public abstract void setDataModel(@Nullable CountryCodeAdapter dataModel);

  public abstract void setStateModel(@Nullable ActionHandler stateModel);

  public abstract void setFragment(@Nullable BtChangePrimaryNumberFragment fragment);
}
