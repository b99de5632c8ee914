/*
 * Declares the binding for a searchable list layout. It keeps the title, list, swipe-refresh
 * container, content layout, Lottie loading animation and SearchView. It exposes a
 * MediaListAdapter and two LiveData flags for the loading and empty states. A concrete subclass
 * implements the abstract setters that apply them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import app.ui.adapter.MediaListAdapter;

public abstract class SearchListBinding3 extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final SearchView searchView;

  /**
   * Loading and empty states are LiveData of Boolean, so an observed value can itself be null as
   * well as the LiveData.
   */
  @Bindable
  public LiveData<Boolean> mLoadingState;

  @Bindable
  public MediaListAdapter mSearchItem;

  @Bindable
  public LiveData<Boolean> mEmptyState;

  public SearchListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView itemList, SwipeRefreshLayout refreshLayout,
      ConstraintLayout contentLayout, LottieAnimationView loadingAnimation,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each of the six arguments is stored under the same name, in order.
    this.titleView = titleView;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.loadingAnimation = loadingAnimation;
    this.searchView = searchView;
  }

  /**
   * All three setters accept null.
   */
  public abstract void setLoadingState(@Nullable LiveData<Boolean> loadingState);

  public abstract void setSearchItem(@Nullable MediaListAdapter searchItem);

  public abstract void setEmptyState(@Nullable LiveData<Boolean> emptyState);
}
