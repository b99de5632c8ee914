/*
 * Binds a tabbed screen layout whose only data-driven part is an included loading overlay. Each
 * setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later snapshots and clears those bits and passes the loading LiveData on to the overlay binding.
 * The overlay is a contained binding, and this class forwards invalidation, pending-binding
 * checks, the lifecycle owner and execution to it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.StatusResponse;

public class DashboardTabsBinding extends DashboardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots; the root at index 0 includes the overlay layout into slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"loading_animation"}, new int[] {1}, new int[] {com.hubbleconnected.hubbleready.R.layout.loading_animation});
        // The toolbar, tabs and pager are looked up by id and stored in slots 2, 3 and 4, which
        // the private constructor casts to their view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.toolbar, 2);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.tab_layout, 3);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.viewpager, 4);
    }
    /**
     * Bit 0x1 marks the loading LiveData as changed, 0x2 the status result and 0x8 a full
     * invalidation. The value starts as all ones until invalidateAll in the constructor replaces
     * it.
     */
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final LoadingOverlayBinding mLoadingBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mContainer;

    public DashboardTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the five-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DashboardTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local field slots, matching ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mLoadingBinding = (LoadingOverlayBinding) bindings[1];
        // Registering the overlay as contained routes its rebind requests through this binding.
        setContainedBinding(this.mLoadingBinding);
        this.mContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag keeps the layout's binding tag from being mapped again on this view.
        this.mContainer.setTag(null);
        setRootTag(root);
        // This sets flag 0x8, so the first executeBindings pushes the current loading state into
        // the overlay, even when that state is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The overlay must be invalidated as well, or it would keep its own stale state after a
        // full rebind.
        mLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the overlay counts as pending here, so a caller sees both layers as one.
        if (mLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable is not part of this
        // layout.
        if (191 == variableId) {
            setLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (255 == variableId) {
            setStatusResult((androidx.lifecycle.LiveData<Resource<StatusResponse>>) variable);
        }
        else if (42 == variableId) {
            setDevice((com.jalbebex.sdk.model.device.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingState(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> LoadingState) {
        // Slot 0 observes the LiveData through the lifecycle owner, and its changes arrive in
        // onFieldChange with localFieldId 0. Passing a new LiveData drops the observer on the
        // previous one.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) LoadingState);
        this.state = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setStatusResult(@Nullable androidx.lifecycle.LiveData<Resource<StatusResponse>> StatusResult) {
    }
    @Override
    public void setDevice(@Nullable com.jalbebex.sdk.model.device.Device Device) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the overlay observe the LiveData it receives from
        // executeBindings.
        mLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState(fieldId);
            case 1 :
                return onChangeStatusResult(fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingState(int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, sets the bit; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusResult(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during binding
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingState = this.state;

        // Mask 0x9 joins the loading bit 0x1 with the full-invalidate bit 0x8. For example, flags
        // of 0x2 alone skip both blocks.
        if ((dirtyFlags & 0x9L) != 0 && loadingState != null) {
                // read loadingState.getValue()
                loadingState.getValue();
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mLoadingBinding.setLoading(loadingState);
        }
        // This runs the overlay's pending bindings now, so it updates in the same pass.
        executeBindingsOn(mLoadingBinding);
    }
}
