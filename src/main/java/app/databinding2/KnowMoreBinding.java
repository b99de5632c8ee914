/*
 * Holds the toolbar and web view of a screen along with two bindable variables: a LiveData of a
 * Resource wrapping a Status, and the owning fragment. Both are set through abstract setters that
 * a concrete subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.account.KnowMoreHubbleFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public abstract class KnowMoreBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Wrapped in LiveData so the bound views can react as the status changes, once the binding has a
   * lifecycle owner.
   */
  @Bindable
  public LiveData<Resource<Status>> status;

  @Bindable
  public KnowMoreHubbleFragment fragment;

  public KnowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setStatus(@Nullable LiveData<Resource<Status>> status);

  public abstract void setFragment(@Nullable KnowMoreHubbleFragment fragment);
}
