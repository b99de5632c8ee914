/*
 * Declares a data-bound item layout with a button, an icon and a label, plus three bindable
 * variables: a click listener, a shortcuts data item and a checked flag. All setters and getters
 * are abstract, so the concrete subclass decides how values are stored and how they reach the
 * views. Each getter may return null.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.norlera.shortcuts.ShortcutsAdapter.ShortcutsClickListener;
import app.norlera.shortcuts.BabyShortcutsDataItem;

public abstract class SelectableItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  /**
   * This holds the click listener, not the item; the item itself is in mSelectedItem.
   */
  @Bindable
  public ShortcutsClickListener mClickListener;

  /**
   * This field is set and read through setSelectedItem and getSelectedItem, and null is allowed.
   */
  @Bindable
  public BabyShortcutsDataItem mSelectedItem;

  /**
   * As a boxed Boolean, the flag may be null as well as true or false.
   */
  @Bindable
  public Boolean mCheckedFlag;

  public SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public abstract void setClickListener(@Nullable ShortcutsClickListener clickListener);

  public abstract void setSelectedItem(@Nullable BabyShortcutsDataItem selectedItem);

  public abstract void setCheckedFlag(@Nullable Boolean checkedFlag);

  @Nullable
  public abstract ShortcutsClickListener getClickListener();

  @Nullable
  public abstract BabyShortcutsDataItem getSelectedItem();

  @Nullable
  public abstract Boolean getCheckedFlag();
}
