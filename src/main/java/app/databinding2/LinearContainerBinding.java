/*
 * Data binding for a shortcuts container that exposes a LinearLayout, a click listener from
 * ShortcutsAdapter and a Boolean flag. setClickListener and getClickListener are alternate names
 * that go through setModel and the mModel field, so both names reach the same slot.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.norlera.shortcuts.ShortcutsAdapter;

public abstract class LinearContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  public ShortcutsAdapter.ShortcutsClickListener mModel;

  @Bindable
  public Boolean mFlag;

  public LinearContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerView, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the container is exposed as a field; the badgeImage argument is not stored.
    this.container = containerView;
  }

  public abstract void setModel(@Nullable ShortcutsAdapter.ShortcutsClickListener model);

  public abstract void setFlag(@Nullable Boolean flag);

  @Nullable
  public Boolean getFlag() {
    // Returns the field directly, so the result is null until mFlag has been given a value.
    return mFlag;
  }

  @Nullable
  public ShortcutsAdapter.ShortcutsClickListener getClickListener() {
    return mModel;
  }

  public void setClickListener(@Nullable ShortcutsAdapter.ShortcutsClickListener clickListener) {
    // Delegates to the abstract setModel, so whatever the subclass does for the model also happens
    // here, and getClickListener reads the same mModel field back.
    setModel(clickListener);
  }
}
