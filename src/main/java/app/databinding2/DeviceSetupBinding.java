/*
 * Binds a device card whose only bound behaviour is a click. executeBindings attaches a click
 * callback to the inner layout on a full rebind, and the click hands the current device to the
 * callback's onDeviceSelected. The device and callback setters only store values and set dirty
 * bits. No view reads either value during binding, so changes reach the screen only through the
 * next click.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hubbleconnected.hubbleready.R;

public class DeviceSetupBinding extends DeviceCardBinding3 implements app.databinding.listeners.ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id, in slots 2 to 4. Slots 0 and 1 hold the card and its inner
        // layout.
        sViewsWithIds.put(R.id.device_name, 2);
        sViewsWithIds.put(R.id.device_setup_image, 3);
        sViewsWithIds.put(R.id.device_desc, 4);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public DeviceSetupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeviceSetupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: card 0, description 4,
        // name 2, image 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.cardView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.databinding.listeners.ClickListener(this, 1);
        // Called after mCallback1 exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 42 routes to setDevice and id 23 to setViewModel. Any other id returns false.
        boolean variableSet = true;
        if (42 == variableId) {
            setDevice((com.jalbebex.sdk.model.device.Device) variable);
        }
        else if (23 == variableId) {
            setViewModel((app.setup.listeners.DeviceCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.jalbebex.sdk.model.device.Device Device) {
        this.device = Device;
        synchronized(this) {
            // Bit 0x1 matches no mask, so the rebind this requests changes no view. The device is
            // used only when onClick2 reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.setup.listeners.DeviceCallback ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 also matches no mask. The new callback is used from the next click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Attaches the click only on a full rebind, since the listener object is fixed for the
        // binding's life.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalbebex.sdk.model.device.Device device = this.device;
        // Both values are read into locals at click time. device may be null and is passed on
        // unchecked.
        app.setup.listeners.DeviceCallback viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDeviceSelected(device);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/
}
