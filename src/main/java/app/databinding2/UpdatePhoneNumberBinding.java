/*
 * Gives typed access to the two text inputs, the country spinner, the submit button and the
 * toolbar of a phone-number form. It declares five bindable variables: a LiveData status of a
 * Resource wrapping a StatusResponse, a view model, an adapter, an action handler and the
 * fragment. Each variable is supplied through its own abstract setter, which a concrete subclass
 * implements.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.adapter.CountryCodeAdapter;
import app.callbacks.ActionHandler;
import app.account.settings.AccountChangeViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

public abstract class UpdatePhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * As LiveData this can carry successive request states to the views, provided a lifecycle owner
   * is set on the binding.
   */
  @Bindable
  public LiveData<Resource<StatusResponse>> status;

  @Bindable
  public AccountChangeViewModel profileModel;

  /**
   * Typed CountryCodeAdapter; countryModel below is typed ActionHandler.
   */
  @Bindable
  public CountryCodeAdapter regionModel;

  @Bindable
  public ActionHandler countryModel;

  @Bindable
  public UpdatePhoneNumberFragment fragment;

  /**
   * labelLayout is the only view passed in without a field. inputLayout is a separate
   * TextInputLayout, and it is kept.
   */
  public UpdatePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText phoneInput, TextInputLayout labelLayout, AppCompatSpinner countrySpinner,
      TextInputEditText codeInput, TextInputLayout inputLayout, ConstraintLayout container,
      AppCompatButton submitButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.countrySpinner = countrySpinner;
    this.codeInput = codeInput;
    this.inputLayout = inputLayout;
    this.container = container;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  public abstract void setStatus(@Nullable LiveData<Resource<StatusResponse>> status);

  public abstract void setProfileModel(@Nullable AccountChangeViewModel profileModel);

  public abstract void setRegionModel(@Nullable CountryCodeAdapter regionModel);

  public abstract void setCountryModel(@Nullable ActionHandler countryModel);

  public abstract void setFragment(@Nullable UpdatePhoneNumberFragment fragment);
}
