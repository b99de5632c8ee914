/*
 * Declares the binding for a device category list layout. It holds the RecyclerView and the
 * Toolbar plus a bindable adapter. The abstract setters for the adapter and the fragment must be
 * implemented by a concrete subclass, which decides how the values reach the views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DeviceCategoryAdapter;
import com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment;

public abstract class DeviceCategoryListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable adapter value; this class declares no code that reads it.
   */
  @Bindable
  public DeviceCategoryAdapter mCategoryItem;

  public DeviceCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList,
      Toolbar toolbar, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.toolbar = toolbar;
  }

  public abstract void setCategoryItem(@Nullable DeviceCategoryAdapter categoryItem);

  /**
   * There is no fragment field here, so an implementation must keep its own reference.
   */
  public abstract void setFragment(@Nullable DeviceCategoryListFragment fragment);
}
