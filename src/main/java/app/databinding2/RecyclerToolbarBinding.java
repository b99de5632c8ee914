/*
 * Data binding for a screen with a toolbar, an included text-with-icon toolbar content binding and
 * a RecyclerView. It has bindable title and subtitle strings and a SignUpMarker model. The
 * included binding is registered with setContainedBinding right after it is stored.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.login.SignUpMarker;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextWithIconBinding toolbarContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @Bindable
  public SignUpMarker mViewModel;

  public RecyclerToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextWithIconBinding toolbarContentApp, RecyclerView recycler,
      Toolbar appToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarContent = toolbarContentApp;
    // Links the included binding to this one as a child in ViewDataBinding. It must follow the
    // assignment so that the registered binding is the stored field, not null.
    setContainedBinding(this.toolbarContent);
    this.recyclerView = recycler;
    this.toolbar = appToolbar;
  }

  public abstract void setViewModel(@Nullable SignUpMarker viewModel);

  /**
   * Title and subtitle both accept null, and the implementing subclass decides how a missing
   * string is shown.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
