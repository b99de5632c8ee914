/*
 * Declares the abstract binding for a searchable media list. It stores six views: the search
 * input, the list, the swipe-refresh container, the empty text, a layout container and a Lottie
 * loading animation. Three bindable variables are set through abstract setters.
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

import app.ui.adapter.MediaListAdapter;
import com.airbnb.lottie.LottieAnimationView;

public abstract class SearchListBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @Bindable
  public MediaListAdapter listViewModel;

  /**
   * Both LiveData fields share the type LiveData<Boolean>, so passing one where the other belongs
   * compiles without error; each starts as null and this class never writes it.
   */
  @Bindable
  public LiveData<Boolean> isRefreshing;

  @Bindable
  public LiveData<Boolean> isEmpty;

  /**
   * Parameter order differs from field order: searchView is the last parameter though it is the
   * second field. Callers must pass views by parameter position, not by field declaration order.
   */
  public SearchListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      ConstraintLayout listContainer, LottieAnimationView loadingAnimation, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.listContainer = listContainer;
    this.loadingAnimation = loadingAnimation;
  }

  public abstract void setListViewModel(@Nullable MediaListAdapter listViewModel);

  public abstract void setIsRefreshing(@Nullable LiveData<Boolean> isRefreshing);

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);
}
