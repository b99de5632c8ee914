/*
 * A data binding for a layout with one CheckedTextView and two bindable values, a label and a
 * count; subclasses do the actual binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CheckedTextView checkBox;

  // variables
  @Bindable public String mLabel;

  @Bindable public Integer mCount;

  /**
   * The view arrives already located and is kept in a final field; the other three arguments go to
   * ViewDataBinding unchanged.
   */
  public CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      CheckedTextView checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }
}
