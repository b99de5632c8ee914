/*
 * Binds a refreshable media list. An adapter goes into the RecyclerView, and two LiveData<Boolean>
 * sources decide the visibility of the list, the empty text and the animation view. A tap on the
 * error text calls loadNext on a ViewCallbacks. The loading source is observed as field 0 and the
 * empty source as field 1; their setters and change callbacks set bits 0x1 and 0x2. The adapter
 * and callbacks setters set 0x4 and 0x8, and invalidateAll sets 0x10. executeBindings takes the
 * bits and touches only the views whose masks intersect them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;

public class SwipeListBinding extends RefreshListBinding implements app.databinding.listeners.ClickListener.ClickCallback {
    /**
     * Set by setViewModel and handed to the RecyclerView whenever bit 0x4 or 0x10 is set.
     */
    private app.ui.adapter.MediaListAdapter adapter;
    private LiveData<Boolean> emptyState;
    /**
     * Read only when a click arrives. Bit 0x8 from setListState appears in no mask in
     * executeBindings, so setting it changes no view.
     */
    private app.audio.upload.ViewCallbacks listener;
    private LiveData<Boolean> loadingState;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 and 6 come from these ids. Slots 0 to 4 are the root, the recycler view, the
        // animation view, the error text and the empty text.
        sViewsWithIds.put(R.id.swipe_refresh_view, 5);
        sViewsWithIds.put(R.id.warning_text, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    public long mDirtyFlags = -1L;

    public SwipeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SwipeListBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the loading LiveData and slot 1 to the empty
        // LiveData, matching the cases in onFieldChange.
        super(
                bindingComponent,
                root,
                2,
                (TextView) bindings[4],
                (RecyclerView) bindings[1],
                (LottieAnimationView) bindings[2],
                (TextView) bindings[3],
                (SwipeRefreshLayout) bindings[5],
                (TextView) bindings[6]);
        this.emptyText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.animationView.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.databinding.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(
            @Nullable app.ui.adapter.MediaListAdapter viewModel) {
        this.adapter = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setListState(@Nullable app.audio.upload.ViewCallbacks viewState) {
        this.listener = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> loading) {
        // Slot 0 must stay paired with case 0 in onFieldChange, which routes to
        // onLoadingStateChanged.
        updateLiveDataRegistration(0, loading);
        this.loadingState = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setIsEmpty(@Nullable LiveData<Boolean> empty) {
        // Slot 1 must stay paired with case 1 in onFieldChange, which routes to
        // onEmptyStateChanged.
        updateLiveDataRegistration(1, empty);
        this.emptyState = empty;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask in executeBindings (0x11, 0x12, 0x14 and 0x10), so a full
            // pass binds every view and attaches the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids 130, 35, 64 and 241 must equal the ids the matching setters pass to
        // notifyPropertyChanged.
        if (130 == variableId) {
            setViewModel((app.ui.adapter.MediaListAdapter) variable);
        } else if (35 == variableId) {
            setListState((app.audio.upload.ViewCallbacks) variable);
        } else if (64 == variableId) {
            setIsLoading((LiveData<Boolean>) variable);
        } else if (241 == variableId) {
            setIsEmpty((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingStateChanged(fieldId);
            case 1:
                return onEmptyStateChanged(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the value change a LiveData reports, sets the bit. Any other id returns
     * false.
     */
    public final boolean onLoadingStateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onEmptyStateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.adapter.MediaListAdapter viewModel = this.adapter;
        LiveData<Boolean> loadingState = this.loadingState;
        LiveData<Boolean> emptyState = this.emptyState;
        // This starts as View.VISIBLE (0) and changes only when the empty value is false.
        int animationViewVisibility = 0;
        int recyclerViewVisibility;
        int emptyTextVisibility;

        // For example, when loading is true the recycler becomes GONE and the empty text VISIBLE;
        // when loading is false the recycler is VISIBLE and the empty text GONE. A null LiveData
        // or a null value unboxes to false.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean isLoading = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            if ((dirtyFlags & 0x11L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            recyclerViewVisibility = isLoading ? View.GONE : View.VISIBLE;
            emptyTextVisibility = isLoading ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied, because the same 0x11 mask guards the setVisibility
            // calls below.
            emptyTextVisibility = 0;
            recyclerViewVisibility = 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // For example, empty true leaves the animation VISIBLE, while empty false, or a null
            // LiveData or value, sets it to GONE.
            boolean isEmpty = ViewDataBinding.safeUnbox(emptyState != null ? emptyState.getValue() : null);
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= isEmpty ? 0x40L : 0x20L;
            }
            if (!isEmpty) {
                animationViewVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            this.emptyText.setVisibility(emptyTextVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // Mask 0x14 is a new adapter (0x4) or invalidateAll (0x10). Passing the same adapter again
        // still calls setAdapter.
        if ((dirtyFlags & 0x14L) != 0) {
            this.recyclerView.setAdapter(viewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.animationView.setVisibility(animationViewVisibility);
        }
        // The click listener is attached only on an invalidateAll pass. The listener is final, so
        // attaching it once is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.errorText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // The callback is read at click time, and a null callback drops the tap.
        app.audio.upload.ViewCallbacks listener = this.listener;
        if (listener != null) {
            listener.loadNext();
        }
    }
}
