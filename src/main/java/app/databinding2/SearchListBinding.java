/*
 * Declares the base binding for a searchable list screen. It holds a title, a search view, a
 * refreshable recycler view, a content layout and a Lottie animation. Two LiveData booleans for
 * loading and empty state and a list adapter are exposed as bindable variables, and subclasses
 * implement their setters.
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

/**
 * The views are stored as final fields, so they are fixed once construction ends.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    public LiveData<Boolean> loadingState;
    @Bindable
    public LiveData<Boolean> emptyState;
    @Bindable
    public MediaListAdapter viewModel;

    /**
     * The parameter order (title, recycler, refresh, content, animation, search) differs from the
     * field order. Subclasses must pass the views in this order, not the order of the fields.
     */
    public SearchListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , ConstraintLayout contentLayout
            , LottieAnimationView animationView
            , SearchView searchView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.titleView = titleView;
    }

    /**
     * Accepts null; how a null LiveData is bound is up to the subclass.
     */
    public abstract void setLoadingState(@Nullable LiveData<Boolean> LoadingState);

    /**
     * The variable is named viewModel but is typed as a MediaListAdapter.
     */
    public abstract void setViewModel(@Nullable MediaListAdapter ViewModel);

    /**
     * Accepts null, the same as the loading state setter.
     */
    public abstract void setEmptyState(@Nullable LiveData<Boolean> EmptyState);
}
