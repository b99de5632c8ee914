/*
 * Abstract data-binding base for a device discovery layout. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding. It keeps eleven views plus one
 * included item binding in final fields, and registers that included binding as its child. The
 * @Bindable variables below are written through the four abstract setters, and the concrete
 * subclass decides how each value reaches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment;
import app.ui.adapter.RemoteDeviceAdapter;

public abstract class DeviceDiscoverBinding2 extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final DeviceItemBinding deviceItemBinding;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final LottieAnimationView scanAnimation;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The included no-device layout (device_discover_error) that the scan timer shows when nothing
   * is found; set by the implementation for the layout that includes it.
   */
  @Nullable
  public CardContainerBinding emptyView;

  /**
   * Typed as a RemoteDeviceAdapter despite its name; like the other variables below it starts
   * null.
   */
  @Bindable
  public RemoteDeviceAdapter viewModel;

  @Bindable
  public DeviceDiscoverFragment fragment;

  /**
   * A LiveData rather than a plain Boolean, so binding expressions that read it can follow its
   * changes once a lifecycle owner is set on the binding. scanEnabled below is a boxed Boolean and
   * may be null.
   */
  @Bindable
  public LiveData<Boolean> scanning;

  @Bindable
  public Boolean scanEnabled;

  public DeviceDiscoverBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView headerText, AppCompatTextView scanningInfoText,
      AppCompatTextView noDeviceText, DeviceItemBinding lostDeviceItem,
      Guideline guideline, AppCompatTextView foundInfoText,
      AppCompatTextView deviceName, RecyclerView deviceList, LottieAnimationView scanAnimation,
      AppCompatTextView deviceCountText, AppCompatTextView scanDoneText, Toolbar toolbar,
      AppCompatTextView messageText, AppCompatTextView titleText, ImageView iconView,
      AppCompatTextView buttonText, AppCompatTextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.headerText = headerText;
    // Views are stored by parameter position, and several land under other names: lostDeviceItem
    // becomes deviceItemBinding, foundInfoText becomes statusText, deviceCountText becomes
    // countText, titleText becomes subtitleText, iconView becomes deviceIcon, buttonText becomes
    // actionText and linkText becomes footerText.
    this.deviceItemBinding = lostDeviceItem;
    // Makes this binding the container of the included item binding, so rebind requests from the
    // child are routed through this one rather than scheduled separately.
    setContainedBinding(this.deviceItemBinding);;
    this.statusText = foundInfoText;
    this.deviceList = deviceList;
    this.scanAnimation = scanAnimation;
    this.countText = deviceCountText;
    this.toolbar = toolbar;
    this.subtitleText = titleText;
    this.deviceIcon = iconView;
    this.actionText = buttonText;
    this.footerText = linkText;
  }

  public abstract void setViewModel(@Nullable RemoteDeviceAdapter viewModel);

  public abstract void setFragment(@Nullable DeviceDiscoverFragment fragment);

  public abstract void setScanning(@Nullable LiveData<Boolean> scanning);

  public abstract void setScanEnabled(@Nullable Boolean scanEnabled);
}
