/*
 * Binds the manage-plan screen: a plan name goes to the toolbar title, and a LiveData status
 * resource goes to an included loading_state layout. setPlanName and setPlanStatus set bits 0x2
 * and 0x1 and request a rebind, and LiveData updates set 0x1 through onFieldChange.
 * executeBindings applies only the flagged parts and then runs the included binding. Invalidation,
 * pending checks and the lifecycle owner are passed on to loadingState.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.subs.ManagePlanFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.hubbleconnected.hubbleready.R;

public class ManagePlanBinding2 extends ManagePlanBinding {
    private String planName;
    private LiveData<Resource<Status>> planStatus;

    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final LoadingStateBinding loadingState;

    public long dirtyFlags = -1L;

    static {
        // Four slots: the root at 0, the toolbar at 1 by binding tag, the included loading_state
        // at 2 and the untagged web view at 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"loading_state"}, new int[]{2}, new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public ManagePlanBinding2(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ManagePlanBinding2(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        Object[] bindings
    ) {
        // The 1 is the single locally observed field, the plan-status LiveData in slot 0.
        super(bindingComponent, root, 1, (Toolbar) bindings[1], (WebView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingState = (LoadingStateBinding) bindings[2];
        // Registering loadingState as a contained binding routes its rebind requests through this
        // binding.
        this.setContainedBinding(loadingState);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is the full-rebind bit, and both masks tested in executeBindings, 0x11 and
                // 0x12, include it.
                dirtyFlags = 0x10L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (160 == variableId) {
            setPlanName((String) variable);
        }
        else if (275 == variableId) {
            setPlanUrl((String) variable);
        }
        else if (8 == variableId) {
            setFragment((ManagePlanFragment) variable);
        }
        else if (19 == variableId) {
            setPlanStatus((LiveData<Resource<Status>>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlanUrl(@Nullable String planUrl) {
    }

    @Override
    public void setFragment(@Nullable ManagePlanFragment fragment) {
    }

    @Override
    public void setPlanName(@Nullable String planName) {
        this.planName = planName;
        synchronized (this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setPlanStatus(@Nullable LiveData<Resource<Status>> planStatus) {
        // Slot 0 sends LiveData updates to onStatusChanged, which sets the same 0x1 bit as this
        // setter.
        updateLiveDataRegistration(0, planStatus);
        this.planStatus = planStatus;
        synchronized (this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged(fieldId);
        }
        return false;
    }

    // A field id of 0 means that the whole observed object changed.
    public final boolean onStatusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so bits set during the update are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String planName = this.planName;
        final LiveData<Resource<Status>> planStatus = this.planStatus;
        Resource<Status> planStatusGetValue = null;
        // With a null LiveData, planStatusGetValue stays null, and that null is still passed to
        // loadingState.
        if ((dirtyFlags & 0x11L) != 0) {
            if(planStatus != null) {
                // read PlanStatus.get()
                planStatusGetValue = planStatus.getValue();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.loadingState.setResource(planStatusGetValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 means a new name or a full rebind. A null name is passed to setTitle as it is.
            this.toolbar.setTitle(planName);
        }
        // Runs the included layout's pending bindings in the same pass as this one's.
        executeBindingsOn(loadingState);
    }
}
