/*
 * Drives a media list screen from two LiveData<Boolean> flags and a MediaListAdapter, applying
 * them to the views passed to SearchListBinding3. Each setter, and each change seen by a LiveData
 * observer, ORs one bit into mDirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of those bits, clears them, and updates only the views whose bits are set. The empty
 * flag switches between titleView and itemList, the loading flag shows or hides loadingAnimation,
 * and the adapter goes onto itemList. mDirtyFlags is the shared state, and after construction it
 * is changed and read while holding a lock on the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hubbleconnected.hubbleready.R;

public class MediaListBinding3 extends SearchListBinding3 {
    /**
     * Watched through LiveData slot 0; its value decides whether itemList or titleView is visible.
     */
    private androidx.lifecycle.LiveData<java.lang.Boolean> emptyState;
    private androidx.lifecycle.LiveData<java.lang.Boolean> loadingState;
    /**
     * Held as a plain reference, not observed, so only setSearchItem marks it dirty.
     */
    private app.ui.adapter.MediaListAdapter searchItem;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // bits: 0x1 emptyState, 0x2 loadingState, 0x4 searchItem, 0x8 initial bind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.search_view, 4);
        sViewsWithIds.put(R.id.media_swipeview, 5);
    }

    public MediaListBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 6 slots, indices 0 to 5, which the private
        // constructor casts into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MediaListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 2 is the number of observable local field slots, matching slots 0 and 1 used by
        // setEmptyState and setLoadingState.
        super(bindingComponent, root, 2
                , (TextView) bindings[3]
                , (RecyclerView) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (androidx.appcompat.widget.SearchView) bindings[4]
                );

        // Clears the tags that mapBindings used to locate these views.
        this.titleView.setTag(null);
        this.itemList.setTag(null);
        this.contentLayout.setTag(null);
        this.loadingAnimation.setTag(null);

        setRootTag(root);
        // Sets only the initial-bind bit, so the first executeBindings pass writes every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings contains 0x8, so
                // this bit alone forces all updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 is emptyState, 1 is
        // loadingState); any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState(fieldId);
            case 1 :
                return onChangeLoadingState(fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyState(int fieldId) {
        // Only fieldId 0 counts; returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sends each numeric variable id to its typed setter; an unknown id returns false, and a
        // value of the wrong type fails at the cast with ClassCastException.
        if (130 == variableId) {
            setSearchItem((app.ui.adapter.MediaListAdapter) variable);
        }
        else if (64 == variableId) {
            setEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (241 == variableId) {
            setLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchItem(@Nullable app.ui.adapter.MediaListAdapter SearchItem) {
        this.searchItem = SearchItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces the same id 130 that setVariable accepts, after the dirty bit is already set.
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setEmptyState(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> EmptyState) {
        // Moves the slot-0 observer to the new LiveData, or drops it when null, before the field
        // is stored, so that later value changes reach onChangeEmptyState.
        updateLiveDataRegistration(0, EmptyState);
        this.emptyState = EmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setLoadingState(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> LoadingState) {
        updateLiveDataRegistration(1, LoadingState);
        this.loadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under one lock means a change that arrives
            // during this pass sets a fresh bit and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.adapter.MediaListAdapter searchItem = this.searchItem;
        java.lang.Boolean emptyStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> emptyState = this.emptyState;
        java.lang.Boolean loadingStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingState = this.loadingState;
        int emptyStateViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEmptyStateGetValue = false;
        int emptyStateViewGONEViewVISIBLE1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingStateGetValue = false;

        // 0x9 is the emptyState bit 0x1 plus the initial bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null LiveData, or one with no value yet, leaves emptyStateGetValue null;
                // safeUnbox below turns that into false, so the list is shown by default.
                if (emptyState != null) {
                    // read emptyState.getValue()
                    emptyStateGetValue = emptyState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(emptyState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxEmptyStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(emptyStateGetValue);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEmptyStateGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(emptyState.getValue()) ? View.GONE : View.VISIBLE
                emptyStateViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxEmptyStateGetValue) ? (View.GONE) : (View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(emptyState.getValue()) ? View.VISIBLE : View.GONE
                emptyStateViewGONEViewVISIBLE1 = ((androidxDatabindingViewDataBindingSafeUnboxEmptyStateGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xa is the loadingState bit 0x2 plus the initial bit 0x8; the same null-to-false rule
        // applies.
        if ((dirtyFlags & 0xaL) != 0) {



                if (loadingState != null) {
                    // read loadingState.getValue()
                    loadingStateGetValue = loadingState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(loadingState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loadingStateGetValue);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoadingStateGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Example: emptyState holds true, so titleView becomes VISIBLE and itemList GONE; for
        // false or null, titleView becomes GONE and itemList VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

            this.titleView.setVisibility(emptyStateViewGONEViewVISIBLE1);
            this.itemList.setVisibility(emptyStateViewGONEViewVISIBLE);
        }
        // 0xc is the searchItem bit 0x4 plus the initial bit 0x8; a null searchItem removes the
        // adapter from itemList.
        if ((dirtyFlags & 0xcL) != 0) {

            this.itemList.setAdapter(searchItem);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // true shows loadingAnimation; false or null hides it with GONE, so it takes no layout
            // space.
            this.loadingAnimation.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingStateGetValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
