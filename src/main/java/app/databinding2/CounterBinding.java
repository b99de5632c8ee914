/*
 * Holds the view binding for a counter layout. The constructor passes the binding component, root
 * and local field count to ViewDataBinding and keeps countView. mCount is a bindable Integer with
 * no setter declared here.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView countView;

  @Bindable
  public Integer mCount;

  public CounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionButton, AppCompatTextView countView, AppCompatTextView titleView,
      AppCompatTextView messageView, AppCompatTextView notificationView,
      AppCompatImageView backgroundIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
  }
}
