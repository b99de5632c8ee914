package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.norlera.shortcuts.ShortcutsDataItem;
import app.norlera.shortcuts.ShortcutsClickListener;

/**
 * Binding for one shortcut item. item holds the click listener, detail holds the shortcut data,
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
  public ShortcutsClickListener item;

  @Bindable
  public ShortcutsDataItem detail;

  @Bindable
  public Boolean selected;

  /**
   * The parameter text is stored as textView. text and labelView are both TextViews, so their
   * order must match the caller's.
   */
  public ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = text;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public abstract void setItem(@Nullable ShortcutsClickListener item);

  public abstract void setDetail(@Nullable ShortcutsDataItem detail);

  public abstract void setSelected(@Nullable Boolean selected);
}
