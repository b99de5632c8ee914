/*
 * Connects the event list layout's twelve named views to this binding and records, in one bit
 * mask, which of its eleven variables changed. Each setter stores its value in an m-prefixed
 * field, sets its bit under the binding's lock and requests a rebind. The five LiveData setters
 * first register an observer in slots 0 to 4, and changes in those LiveData come back through
 * onFieldChange. executeBindings only clears the mask, so no stored variable is applied to a view
 * in this class.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.events.EventListAdapter;
import app.events.SelectionListener;
import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;

/**
 * Binding of fragment_event_list.xml: the views of EventListBinding found by id, the variables stored by their setters.
 */
public class FragmentEventListBinding extends EventListBinding {
    /**
     * Null, so mapBindings gets no included-layout table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to slots 1 to 12 of the bindings array. The constructor casts by slot, for
     * example slot 4 to RecyclerView and slot 5 to SwipeRefreshLayout, so the two must stay in
     * step.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.clear_icon, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.event_list, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.empty_image, 6);
        sViewsWithIds.put(R.id.filter_icon, 7);
        sViewsWithIds.put(R.id.search_icon, 8);
        sViewsWithIds.put(R.id.sort_icon, 9);
        sViewsWithIds.put(R.id.empty_subtitle, 10);
        sViewsWithIds.put(R.id.empty_title, 11);
        sViewsWithIds.put(R.id.loading_animation, 12);
    }

    /**
     * Bits follow setter order, from 0x1 for searchQuery to 0x400 for showLoader; 0x800 is set by
     * invalidateAll.
     */
    public long mDirtyFlags;

    public FragmentEventListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * The 5 passed on is the number of observer slots, matching indices 0 to 4 used by the five
     * LiveData setters.
     */
    private FragmentEventListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 5, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (LottieAnimationView) bindings[12]);
        // -1 marks every bit until invalidateAll, at the end of this constructor, replaces it with
        // 0x800.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending variable bits with 0x800 and schedules a bind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * For example, after setIsEmpty the mask holds 0x10, so this returns true until
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are generated here; variables are set through the typed setters.
        return false;
    }

    /**
     * Switches observer slot 0 to the new LiveData before storing it; a null argument drops the
     * observer.
     */
    @Override
    public void setSearchQuery(@Nullable LiveData<String> SearchQuery) {
        updateLiveDataRegistration(0, SearchQuery);
        this.mSearchQuery = SearchQuery;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Plain setter with no observer, so changes made inside the adapter object do not set any bit
     * here.
     */
    @Override
    public void setEventFilter(@Nullable EventListAdapter EventFilter) {
        this.mEventFilter = EventFilter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable SelectionListener Filter) {
        this.mFilter = Filter;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable EventListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 1, recorded in the mask as 0x20.
     */
    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> IsLoading) {
        updateLiveDataRegistration(1, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setHasEvents(@Nullable Boolean HasEvents) {
        this.mHasEvents = HasEvents;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 2, recorded as 0x80.
     */
    @Override
    public void setIsRefreshing(@Nullable LiveData<Boolean> IsRefreshing) {
        updateLiveDataRegistration(2, IsRefreshing);
        this.mIsRefreshing = IsRefreshing;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsSelectionMode(@Nullable Boolean IsSelectionMode) {
        this.mIsSelectionMode = IsSelectionMode;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 3, recorded as 0x200.
     */
    @Override
    public void setShowEmptyView(@Nullable LiveData<Boolean> ShowEmptyView) {
        updateLiveDataRegistration(3, ShowEmptyView);
        this.mShowEmptyView = ShowEmptyView;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    /**
     * Observer slot 4, the highest one, recorded as 0x400.
     */
    @Override
    public void setShowLoader(@Nullable LiveData<Boolean> ShowLoader) {
        updateLiveDataRegistration(4, ShowLoader);
        this.mShowLoader = ShowLoader;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    /**
     * Sets 1 << slot for any slot and field id; for example, slot 4 sets 0x10. Returning true
     * makes the library schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Only clears the mask, which ends the pending state: hasPendingBindings then returns false
     * until the next setter call or LiveData change.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
