/*
 * Binds a Device, two floats and a click callback to a device card. executeBindings puts the
 * device's name into the text view and its main image into the icon view. It passes total and
 * progress as the first margin argument of ViewUtils.setMargins for the text view and the icon
 * view. Each setter ORs a bit into dirtyFlags under the lock, notifies its property id and
 * requests a rebind: 0x1 progress, 0x2 device, 0x4 dataModel, 0x8 total, 0x10 full invalidation.
 * executeBindings then touches only the views whose bits are set. A click on the root layout
 * reaches onClick2, which hands the current device to the data model.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.sdk.model.device.Device;

import app.callbacks.ViewUtils;
import app.setup.listeners.DeviceCallback;
import app.databinding.listeners.ClickListener;

public class DeviceCardBinding2 extends DeviceProgressBinding implements ClickListener.ClickCallback {
    /**
     * The data model is read only when a click arrives, so no mask in executeBindings tests its
     * bit 0x4.
     */
    private DeviceCallback dataModel;
    private Device device;
    private float progress;
    private float total;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @Nullable
  public final View.OnClickListener clickCallback;

  // property: progress, device, data, total
  public long dirtyFlags = -1;

  @NonNull
  public final ConstraintLayout rootLayout;

  public DeviceCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The binding array has four slots: 0 card, 1 root layout, 2 text view, 3 icon view. The
    // constructor below casts them in that order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DeviceCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatTextView) bindings[2],
        (AppCompatImageView) bindings[3]);
    // The tags on these views are cleared once mapBindings has used them to fill the slots.
    cardView.setTag(null);
    textView.setTag(null);
    iconView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[1];
    rootLayout.setTag(null);
    setRootTag(root);
    // The listener is built with this binding as its callback and 1 as its id. Clicks end up in
    // onClick2.
    this.clickCallback = new ClickListener(this, 1);
    // dirtyFlags becomes 0x10. Every mask in executeBindings includes that bit, so the first pass
    // sets the click listener, the text, the image and both margins. With no device yet, the text
    // and image are set to null.
    invalidateAll();
  }

  /**
   * Sets bit 0x1 and property id 216, the same id setVariable accepts for progress.
   */
  @Override
  public void setProgress(float progress) {
    this.progress = progress;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }

  @Override
  public void setTotal(float total) {
    this.total = total;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(301);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A setter that runs during the pass marks
    // its bit again for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    float progress = this.progress;
    Device device = this.device;
    float total = this.total;
    java.lang.String deviceDeviceName = null;
    Drawable deviceGetMainImageResourceContextGetRoot = null;

    // Mask 0x12 means the device changed or everything was invalidated. With a null device the
    // name and drawable stay null, so the text and image are cleared.
    if ((dirtyFlags & 0x12L) != 0) {
      if (device != null) {
        deviceDeviceName = device.getDeviceName(getRoot().getContext());
        deviceGetMainImageResourceContextGetRoot = device.getMainImageResource(getRoot().getContext());
      }
    }
    // clickCallback is final, so the listener only needs attaching on full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {
      this.rootLayout.setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.textView, deviceDeviceName);
      ImageViewBindingAdapter.setImageDrawable(this.iconView, deviceGetMainImageResourceContextGetRoot);
    }
    // For example, setTotal(12f) sets 0x8. 0x8 & 0x18 is nonzero, so only the text view's margin
    // is redone, while progress-driven icon margins stay as they were.
    if ((dirtyFlags & 0x18L) != 0) {
      ViewUtils.setMargins(this.textView, total, 0.0f, 0.0f);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      ViewUtils.setMargins(this.iconView, progress, 0.0f, 0.0f);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The flags are replaced rather than ORed, because 0x10 alone triggers every update.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * Returns false for any id it does not handle, so the caller can tell the variable was not
   * taken.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (216 == variableId) {
      setProgress((float) variable);
    }
    else if (42 == variableId) {
      setDevice((Device) variable);
    }
    else if (23 == variableId) {
      setDataModel((DeviceCallback) variable);
    }
    else if (301 == variableId) {
      setTotal((float) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setDevice(@Nullable Device device) {
    this.device = device;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  public void setDataModel(@Nullable DeviceCallback dataModel) {
    this.dataModel = dataModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  /**
   * sourceId is ignored because only one listener exists. The fields are read at click time. A
   * null data model drops the click, and the device passed on may be null.
   */
  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    Device device = this.device;
    DeviceCallback dataModel = this.dataModel;
    boolean dataModelJavaLangObjectNull = false;

    dataModelJavaLangObjectNull = (dataModel) != (null);
    if (dataModelJavaLangObjectNull) {
      dataModel.onDeviceSelected(device);
    }
  }
}
