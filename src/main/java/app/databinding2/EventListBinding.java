/*
 * Declares the binding for an event list screen with search, filter, sort and swipe-to-refresh
 * controls, an empty state and a loading animation. Eleven variables feed it. A search query and
 * the loading, refresh, empty-view and loader flags are LiveData. Empty, has-events and selection
 * mode are plain Booleans. The rest are the fragment, an adapter held as mEventFilter and a
 * selection listener held as mFilter. A subclass implements the matching setters and receives the
 * twelve views in constructor order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.events.EventListAdapter;
import app.events.SelectionListener;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;

public abstract class EventListBinding extends ViewDataBinding {
    // Variables declared from layout
    @Bindable public LiveData<String> mSearchQuery;
    @Bindable public EventListAdapter mEventFilter;
    @Bindable public SelectionListener mFilter;
    @Bindable public EventListFragment mFragment;
    /**
     * mIsEmpty and mShowEmptyView are separate variables, one plain and one LiveData. Nothing here
     * links them, so each must be set on its own.
     */
    @Bindable public Boolean mIsEmpty;
    @Bindable public LiveData<Boolean> mIsLoading;
    /**
     * Boxed Booleans, so null is a possible value in addition to true and false.
     */
    @Bindable public Boolean mHasEvents;
    @Bindable public LiveData<Boolean> mIsRefreshing;
    @Bindable public Boolean mIsSelectionMode;
    @Bindable public LiveData<Boolean> mShowEmptyView;
    @Bindable public LiveData<Boolean> mShowLoader;
    // Views accessible from layout
    @NonNull public final ImageView backIcon;
    @NonNull public final ImageView clearIcon;
    @NonNull public final ImageView emptyImage;
    @NonNull public final TextView emptySubtitle;
    @NonNull public final TextView emptyText;
    @NonNull public final TextView emptyTitle;
    @NonNull public final RecyclerView eventList;
    @NonNull public final ImageView filterIcon;
    @NonNull public final LottieAnimationView loadingAnimation;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final ImageView searchIcon;
    @NonNull public final ImageView sortIcon;
    /**
     * Constructor order differs from the field order: emptyText and eventList come before
     * emptyImage. Arguments must follow the parameter list, not the fields.
     */
    public EventListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon,
             ImageView clearIcon, TextView emptyText, RecyclerView eventList, SwipeRefreshLayout refreshLayout,
             ImageView emptyImage, ImageView filterIcon, ImageView searchIcon, ImageView sortIcon,
             TextView emptySubtitle, TextView emptyTitle, LottieAnimationView loadingAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.emptyText = emptyText;
        this.eventList = eventList;
        this.refreshLayout = refreshLayout;
        this.emptyImage = emptyImage;
        this.filterIcon = filterIcon;
        this.searchIcon = searchIcon;
        this.sortIcon = sortIcon;
        this.emptySubtitle = emptySubtitle;
        this.emptyTitle = emptyTitle;
        this.loadingAnimation = loadingAnimation;
    }
    /**
     * Setters appear in the same order as the variables and all accept null.
     */
    public abstract void setSearchQuery(@Nullable LiveData<String> SearchQuery);
    public abstract void setEventFilter(@Nullable EventListAdapter EventFilter);
    public abstract void setFilter(@Nullable SelectionListener Filter);
    public abstract void setFragment(@Nullable EventListFragment Fragment);
    public abstract void setIsEmpty(@Nullable Boolean IsEmpty);
    public abstract void setIsLoading(@Nullable LiveData<Boolean> IsLoading);
    public abstract void setHasEvents(@Nullable Boolean HasEvents);
    public abstract void setIsRefreshing(@Nullable LiveData<Boolean> IsRefreshing);
    public abstract void setIsSelectionMode(@Nullable Boolean IsSelectionMode);
    public abstract void setShowEmptyView(@Nullable LiveData<Boolean> ShowEmptyView);
    public abstract void setShowLoader(@Nullable LiveData<Boolean> ShowLoader);
}
