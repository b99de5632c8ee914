/*
 * Abstract binding for a swipe-to-refresh list screen with a recycler view, a Lottie animation,
 * and empty and error texts. Loading and empty states arrive as LiveData<Boolean>, next to a
 * MediaListAdapter bound as viewModel and ViewCallbacks bound as listState. A concrete subclass
 * implements the four setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.adapter.MediaListAdapter;
import app.audio.upload.ViewCallbacks;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Data binding only observes LiveData values such as this once a lifecycle owner is set on the
   * binding.
   */
  @Bindable
  public LiveData<Boolean> isLoading;

  @Bindable
  public LiveData<Boolean> isEmpty;

  @Bindable
  public MediaListAdapter viewModel;

  @Bindable
  public ViewCallbacks listState;

  /**
   * The tvStateText view is accepted but not kept in a field.
   */
  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView recyclerView, LottieAnimationView animationView,
      TextView errorText, SwipeRefreshLayout refreshLayout, TextView tvStateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.animationView = animationView;
    this.errorText = errorText;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  public abstract void setViewModel(@Nullable MediaListAdapter viewModel);

  public abstract void setListState(@Nullable ViewCallbacks listState);
}
