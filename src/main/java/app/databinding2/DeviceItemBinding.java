/*
 * Data binding for one device entry: a name label, a menu button, five text labels, a status text,
 * an icon and one more text view. Bindable slots hold the device both as a LiveData and as a plain
 * value, a lifecycle owner, an action listener and a device model. getBoundLifecycleOwner returns
 * the mLifecycleOwner field directly, and setBoundLifecycleOwner is the abstract setter that pairs
 * with it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.device.Device;

import app.account.settings.DeviceActionListener;
import app.account.settings.DeviceViewModel;

public abstract class DeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textView;

  @Bindable
  public LiveData<Device> mDeviceData;

  /**
   * Plain Device value; unlike mDeviceData it is not wrapped in LiveData.
   */
  @Bindable
  public Device mDevice;

  /**
   * Kept apart from the lifecycle owner that ViewDataBinding manages itself; only this field is
   * read by getBoundLifecycleOwner.
   */
  @Bindable
  public LifecycleOwner mLifecycleOwner;

  @Bindable
  public DeviceActionListener mViewModel;

  @Bindable
  public DeviceViewModel mStatusModel;

  public DeviceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView deviceName, AppCompatImageButton btnMenu,
      TextView labelOne2, TextView labelTwo2, TextView labelThree2, TextView labelFour2,
      TextView labelFive2, Guideline guideTop, Guideline guideBottom, ImageView imageView,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLabel = deviceName;
    this.menuButton = btnMenu;
    this.labelOne = labelOne2;
    this.labelTwo = labelTwo2;
    this.labelThree = labelThree2;
    this.labelFour = labelFour2;
    this.labelFive = labelFive2;
    // deviceStatus is given the same labelFive2 view as labelFive, so both fields refer to one
    // TextView and text set through either shows on that view.
    this.deviceStatus = labelFive2;
    this.icon = imageView;
    // textView is the view passed as label; icon is the one passed as imageView.
    this.textView = label;
  }

  public abstract void setDeviceData(@Nullable LiveData<Device> deviceData);

  /**
   * Distinct from ViewDataBinding.setLifecycleOwner; the value pairs with getBoundLifecycleOwner
   * below.
   */
  public abstract void setBoundLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner);

  public abstract void setViewModel(@Nullable DeviceActionListener viewModel);

  public abstract void setStatusModel(@Nullable DeviceViewModel statusModel);

  @Nullable
  public LifecycleOwner getBoundLifecycleOwner() {
    // Returns the stored field as it is, so the result is null until something has put a value in
    // mLifecycleOwner.
    return mLifecycleOwner;
  }
}
