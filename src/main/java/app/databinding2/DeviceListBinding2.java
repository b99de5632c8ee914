/*
 * Binds a device list layout of three slots (the root, a RecyclerView and a toolbar) to a
 * DeviceBindingAdapter. setViewModel stores the adapter, sets bit 0x2 and requests a rebind.
 * executeBindings then installs the adapter on the RecyclerView, and the full-refresh bit does the
 * same on the first pass. The fragment is accepted through setVariable but has no effect.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.setup.DeviceListFragment;
import com.hubbleconnected.hubbleready.R;
import app.ui.adapter.DeviceBindingAdapter;

public class DeviceListBinding2 extends DeviceListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, and only the toolbar is found by id, at slot 2; slots 0
        // and 1 are located without an id entry.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Pending-work bits are 0x2 for the view model and 0x4 for a full refresh; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public DeviceListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private DeviceListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        // Zero observed local fields, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the root and the RecyclerView after capture, before the root is
        // tagged with this binding.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DeviceBindingAdapter deviceAdapter) {
        this.viewModel = deviceAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceBindingAdapter deviceAdapterData = viewModel;

        // 0x6 is the view-model bit plus the full-refresh bit, so the adapter is set on the first
        // pass and after each setViewModel; a null view model sets a null adapter, leaving the
        // list empty.
        if ((dirtyFlags & 0x6l) != 0) {
            this.recyclerView.setAdapter(deviceAdapterData);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; id 46 goes to setFragment, which stores nothing.
        if (46 == variableId) {
            setFragment((DeviceListFragment) variable);
        }
        else if (306 == variableId) {
            setViewModel((DeviceBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DeviceListFragment fragment) {
        // no binding expression of this layout reads the fragment
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the RecyclerView at 1 and the toolbar at 2.
        return ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    }

}
