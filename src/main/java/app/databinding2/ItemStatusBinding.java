/*
 * Gives a list item's two text views and icon typed fields. It exposes the bindable variables
 * through getters that return the stored field, and through abstract setters left to a concrete
 * subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.norlera.shortcuts.BabyShortcutsDataItem;
import app.norlera.shortcuts.ShortcutsAdapter.ShortcutsClickListener;

/**
 * Binding for one shortcut item. item holds the shortcut data, clickListener gets the taps,
 * and selected is a nullable flag.
 */
public abstract class ItemStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @Bindable
  public BabyShortcutsDataItem item;

  @Bindable
  public ShortcutsClickListener clickListener;

  @Bindable
  public Boolean selected;

  /**
   * The first view arrives as the parameter text and is stored in the textView field.
   */
  public ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = text;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  /**
   * Each getter returns its field as is, so it returns null until something assigns that field.
   */
  @Nullable
  public BabyShortcutsDataItem getItem() {
    return item;
  }

  @Nullable
  public ShortcutsClickListener getClickListener() {
    return clickListener;
  }

  @Nullable
  public Boolean getSelected() {
    return selected;
  }

  public abstract void setItem(@Nullable BabyShortcutsDataItem item);

  public abstract void setClickListener(@Nullable ShortcutsClickListener clickListener);

  public abstract void setSelected(@Nullable Boolean selected);
}
