/*
 * Binds a media list screen to an adapter and two LiveData flags, one for the empty state and one
 * for refreshing. The two LiveData values are registered as observable slots 0 and 1, so a value
 * change reaches onFieldChange, which sets the same dirty bit the setter would. The adapter is a
 * plain field. executeBindings takes the bits under the lock and updates only what changed: 0x1
 * drives the empty text and list visibility, 0x2 the content layout, 0x4 the adapter, and 0x8
 * forces all three.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;

import app.ui.adapter.MediaListAdapter;

public class MediaListBinding2 extends AudioBookLibraryBinding {
    private LiveData<Boolean> emptyState;
    private MediaListAdapter mediaAdapter;
    private LiveData<Boolean> refreshing;
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 4 and 5 of the six-slot bindings array are resolved by these ids and cast to
        // SearchView and SwipeRefreshLayout.
        viewIdMap.put(R.id.search_view, 4);
        viewIdMap.put(R.id.media_swipeview, 5);
    }

    public long dirtyFlags = -1;

    public MediaListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    // Views are mapped once and handed to the base constructor
    private MediaListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the observable slots used by setEmptyState (0) and setLoading (1).
        super(bindingComponent, root, 2, (TextView) bindings[3], (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[5], (ConstraintLayout) bindings[0], (LottieAnimationView) bindings[2], (SearchView) bindings[4]);
        emptyText.setTag(null);
        recyclerView.setTag(null);
        swipeRefresh.setTag(null);
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdapter(@Nullable MediaListAdapter mediaAdapter) {
        this.mediaAdapter = mediaAdapter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable LiveData<Boolean> refreshing) {
        // Registering before storing swaps which LiveData slot 1 observes, so later value changes
        // reach onChangeRefreshing.
        updateLiveDataRegistration(1, refreshing);
        this.refreshing = refreshing;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaListAdapter mediaAdapter = this.mediaAdapter;
        LiveData<Boolean> emptyState = this.emptyState;
        LiveData<Boolean> refreshing = this.refreshing;
        int emptyTextVisibility = 0;
        int mediaListVisibility = 0;
        int refreshingVisibility = 0;
        boolean refreshingValue = false;
        boolean emptyStateValue = false;

        Boolean refreshingGetValue = null;
        // Mask 0x9 is the empty-state bit plus full refresh. When emptyState holds true, the empty
        // text becomes VISIBLE and the list GONE. A null LiveData or a null value unboxes to false
        // and gives the reverse.
        if ((dirtyFlags & 0x9L) != 0) {
            emptyStateValue = ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null);
            if ((dirtyFlags & 0x9L) != 0) {
                if (emptyStateValue) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            emptyTextVisibility = emptyStateValue ? View.VISIBLE : View.GONE;
            mediaListVisibility = emptyStateValue ? View.GONE : View.VISIBLE;
        }
        // Mask 0xa pairs the refreshing bit with full refresh. A true value shows contentLayout,
        // while false or null hides it with GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if (refreshing != null) {
                refreshingGetValue = refreshing.getValue();
            }

            refreshingValue = ViewDataBinding.safeUnbox(refreshingGetValue);
            if ((dirtyFlags & 0xaL) != 0) {
                if (refreshingValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            refreshingVisibility = refreshingValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.emptyText.setVisibility(emptyTextVisibility);
            this.recyclerView.setVisibility(mediaListVisibility);
        }
        // Mask 0xc reassigns the adapter only after setAdapter or a full refresh. For example,
        // flags 0x2 from a loading change give 0x2 & 0xc = 0 and leave the adapter alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(mediaAdapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.contentLayout.setVisibility(refreshingVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit contained in every mask above, so it alone makes the next
            // pass redo all three groups.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slots registered in setEmptyState and setLoading.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState(fieldId);
            case 1:
                return onChangeRefreshing(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (130 == variableId) {
            setAdapter((MediaListAdapter) variable);
        } else if (64 == variableId) {
            setEmptyState((LiveData<Boolean>) variable);
        } else if (241 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmptyState(@Nullable LiveData<Boolean> emptyState) {
        updateLiveDataRegistration(0, emptyState);
        this.emptyState = emptyState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * LiveData changes arrive with fieldId 0. The method then marks bit 0x2 and returns true so a
     * rebind follows; any other id returns false.
     */
    public final boolean onChangeRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 0, marking bit 0x1.
     */
    public final boolean onChangeEmptyState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
