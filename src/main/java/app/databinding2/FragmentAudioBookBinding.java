/*
 * Connects the audio book list screen to its data. The constructor finds the layout's views by id,
 * passes them to SearchListBinding and marks everything dirty so the first pass runs. Each setter
 * stores its value, sets its own dirty bit and requests a rebind; the two LiveData setters also
 * observe their value in slots 0 and 1, and changes to those values come back through
 * onFieldChange. executeBindings reads and clears the bits under the lock, and the only view it
 * touches is the RecyclerView's adapter.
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
import app.ui.adapter.MediaListAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;

/**
 * Binding of fragment_audio_book.xml: the views of SearchListBinding found by id, the variables stored by their setters.
 */
public class FragmentAudioBookBinding extends SearchListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id to its index in the bindings array. Index 0 is the root, so the listed
        // views start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.animation_view, 5);
        sViewsWithIds.put(R.id.search_view, 6);
    }

    /**
     * Bits: 0x1 loadingState, 0x2 viewModel, 0x4 emptyState and 0x8 the full refresh from
     * invalidateAll. The value -1 holds only until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags;

    public FragmentAudioBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAudioBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of LiveData observer slots the base class keeps: slot 0 for the
        // loading state and slot 1 for the empty state.
        super(bindingComponent, root, 2, (TextView) bindings[1], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[3], (ConstraintLayout) bindings[4], (LottieAnimationView) bindings[5], (SearchView) bindings[6]);
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets only the 0x8 bit. The first executeBindings still sets the adapter, because 0x8 is
        // inside the 0xa mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x8, which
            // executeBindings handles like a viewModel change.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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

    @Override
    public void setLoadingState(@Nullable LiveData<Boolean> LoadingState) {
        // Observes the new LiveData in slot 0 in place of any earlier one, so later value changes
        // reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, LoadingState);
        this.loadingState = LoadingState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MediaListAdapter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setEmptyState(@Nullable LiveData<Boolean> EmptyState) {
        // Slot 1: when the empty state's value changes, onFieldChange sets bit 1L << 1 = 0x2, not
        // the 0x4 set below.
        updateLiveDataRegistration(1, EmptyState);
        this.emptyState = EmptyState;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            // The slot number becomes the bit. Slot 0 gives 0x1. Slot 1 gives 0x2, so an
            // empty-state change leads executeBindings to set the adapter again.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        // Returning true tells the base class that this change needs a rebind.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps any bits a setter adds during this pass
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // viewModel or the initial bind: the list shows the adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: after setViewModel alone, dirtyFlags is 0x2 and 0x2 & 0xa is nonzero, so
            // the adapter is set. A loading-state change alone (0x1) leaves the adapter unchanged.
            this.recyclerView.setAdapter(this.viewModel);
        }
    }
}
