/*
 * Binds a trusted-devices screen: a RecyclerView list and an included loading_state layout held as
 * headerBinding. setTrustedDevices registers its LiveData under local field 0 and sets bit 0x1,
 * setAccountViewModel stores a TrustedDevicesAdapter and sets 0x10, and invalidateAll sets 0x20
 * and invalidates the included binding. executeBindings pushes the LiveData's current Resource
 * into headerBinding.setResource and installs the adapter on deviceList, each only when its bits
 * are dirty, then runs headerBinding's pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.adapter.TrustedDevicesAdapter;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.hubbleconnected.hubbleready.R;

public class TrustedDevicesBinding2 extends TrustedDevicesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // The root in slot 0 contains an included loading_state layout whose binding arrives in
        // slot 2 of the 6-slot bindings array; slots 3 to 5 are views found by id.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0
            , new String[] {"loading_state"}
            , new int[] {2}
            , new int[] {R.layout.loading_state});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.manage_device_title, 4);
        viewsWithIds.put(R.id.dummy_view, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout root;

    public TrustedDevicesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private TrustedDevicesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 3 reserves local field ids 0 to 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (View) bindings[5]
            , (app.databinding2.LoadingStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.deviceList.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // First full pass: with nothing set, the header receives a null Resource and the list a
        // null adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in both masks (0x21 and 0x30), so a full pass rewrites both the resource
                // and the adapter.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags and must be invalidated on its own.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts too, since executeBindings finishes by
        // running it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the LiveData observed by this binding and by the included one on the same
        // lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    // variable ids as generated in BR
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A recognized id routes to its setter; an object of the wrong class throws
        // ClassCastException at the cast, and any other id returns false.
        if (104 == variableId) {
            setTrustedDevices((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo[]>>) variable);
        }
        else if (228 == variableId) {
            setAdapterView((app.ui.adapter.TrustedDevicesAdapter) variable);
        }
        else if (167 == variableId) {
            setAccountViewModel((app.ui.adapter.TrustedDevicesAdapter) variable);
        }
        else if (285 == variableId) {
            setStatus((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrustedDevices(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo[]>> TrustedDevices) {
        // Swaps the observed LiveData at local field 0; its later changes reach
        // onTrustedDevicesChanged and set 0x1 again.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo[]>>) TrustedDevices);
        this.trustedDevices = TrustedDevices;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public void setAdapterView(@Nullable app.ui.adapter.TrustedDevicesAdapter AdapterView) {
    }
    @Override
    public void setAccountViewModel(@Nullable app.ui.adapter.TrustedDevicesAdapter AccountViewModel) {
        // The adapter is not observed, so only calling this setter again marks 0x10 dirty.
        this.accountViewModel = AccountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.vo.Resource<com.jalbebex.sdk.model.vo.response.StatusResponse>> Status) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTrustedDevicesChanged(fieldId);
            case 1 :
                return onLoadingStateChanged(fieldId);
            case 2 :
                return onStatusChanged(fieldId);
        }
        return false;
    }
    // field id 0 is BR._all: the whole observable changed
    public final boolean onTrustedDevicesChanged(int fieldId) {
        // Only fieldId 0 marks the list data dirty; any other id returns false and no rebind
        // follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLoadingStateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onStatusChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy, then clear, under the lock, so changes arriving during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<Resource<TrustedDevicesInfo[]>> trustedDevicesLiveData = this.trustedDevices;
        TrustedDevicesAdapter accountViewModel = this.accountViewModel;
        // 0x21 means the LiveData changed or a full pass; its value is read once here and is null
        // when the LiveData or its value is unset.
        long trustedDevicesFlags = dirtyFlags & 0x21L;
        Resource<TrustedDevicesInfo[]> trustedDevicesGetValue;

        if (trustedDevicesFlags != 0L) {
            if (trustedDevicesLiveData != null) {
                trustedDevicesGetValue = trustedDevicesLiveData.getValue();
            } else {
                trustedDevicesGetValue = null;
            }
        } else {
            trustedDevicesGetValue = null;
        }
        long adapterFlags = dirtyFlags & 0x30L;
        if (trustedDevicesFlags != 0L) {
                // The included binding receives the whole Resource, null included.
                headerBinding.setResource(trustedDevicesGetValue);
        }
        if (adapterFlags != 0L) {
                // Mask 0x30 means the adapter changed or a full pass; a null adapter leaves the
                // RecyclerView with no adapter and so no items.
                deviceList.setAdapter(accountViewModel);
        }
        // Runs the included binding's pending bindings now, after setResource, so it shows the new
        // Resource within this pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
