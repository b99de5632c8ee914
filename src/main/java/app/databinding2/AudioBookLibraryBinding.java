/*
 * Abstract data-binding base for a media list screen. It keeps six views (an empty-state text, a
 * RecyclerView, a SwipeRefreshLayout, a ConstraintLayout, a Lottie animation view and a
 * SearchView). It declares three setters, for a MediaListAdapter and for two LiveData<Boolean>
 * values (loading and empty state), which a concrete subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.adapter.MediaListAdapter;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of the MediaListBinding2 binding: the views it passes up, in constructor order, and the setters
 * its screen calls.
 */
public abstract class AudioBookLibraryBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView contentLayout;

    @NonNull
    public final SearchView searchView;

    /**
     * Arguments after localFieldCount must come in the order the subclass passes them, and each is
     * stored unchanged in the final field of the same name.
     */
    public AudioBookLibraryBinding(Object bindingComponent, View root, int localFieldCount,
            TextView emptyText,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh,
            ConstraintLayout rootLayout,
            LottieAnimationView contentLayout,
            SearchView searchView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.searchView = searchView;
    }

    /**
     * Unlike the two LiveData setters, this one takes a plain object, so there is no observable
     * value for the binding to follow.
     */
    public abstract void setAdapter(@Nullable MediaListAdapter mediaAdapter);

    public abstract void setLoading(@Nullable LiveData<Boolean> refreshing);

    public abstract void setEmptyState(@Nullable LiveData<Boolean> emptyState);
}
