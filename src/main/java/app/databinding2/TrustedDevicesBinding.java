/*
 * Abstract data-binding base for a trusted device list screen. The constructor stores the included
 * loading-state binding, the device list and the toolbar, and registers the included binding as
 * its child. The three abstract setters are left to a subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import app.ui.adapter.TrustedDevicesAdapter;

public abstract class TrustedDevicesBinding extends ViewDataBinding {
  @NonNull
  public final LoadingStateBinding headerBinding;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * LiveData of a Resource wrapping an array of TrustedDevicesInfo, so the layout can follow
   * loading results once a lifecycle owner is set.
   */
  @Bindable
  public LiveData<Resource<TrustedDevicesInfo[]>> trustedDevices;

  @Bindable
  public TrustedDevicesAdapter accountViewModel;

  public TrustedDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container, LoadingStateBinding headerBinding, RecyclerView deviceList,
      AppCompatTextView errorMessage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    setContainedBinding(this.headerBinding);;
    this.deviceList = deviceList;
    this.toolbar = toolbar;
  }

  public abstract void setTrustedDevices(
      @Nullable LiveData<Resource<TrustedDevicesInfo[]>> trustedDevices);

  public abstract void setAccountViewModel(@Nullable TrustedDevicesAdapter accountViewModel);

  public abstract void setStatus(@Nullable LiveData<Resource<StatusResponse>> status);
}
