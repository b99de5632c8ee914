/*
 * Binds one row for a discovered device. executeBindings shows the remote device's ssid in label
 * and sets icon visibility from the loading flag. A click anywhere on the root layout passes the
 * current remote device to the listener's onDeviceFound. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings takes a snapshot of the bits, clears
 * them and updates only the views whose masks match. No observable fields are tracked, so
 * onFieldChange always returns false.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hubbleconnected.hubbleready.R;

public class ConnectingDeviceBinding extends RemoteDeviceBinding implements app.databinding.listeners.ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the connecting animation is found by id, in slot 3. Slots 0 to 2 hold the root,
        // icon and label.
        sViewsWithIds.put(R.id.connecting, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ConnectingDeviceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConnectingDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which fits onFieldChange returning false without
        // checking anything.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.databinding.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask: 0xa (0x8 | 0x2), 0xc (0x8 | 0x4) and 0x8 itself. A
                // full rebind therefore sets the label, the icon and the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids 62, 159 and 69 match the notifyPropertyChanged ids of the three setters. Unknown ids
        // return false.
        boolean variableSet = true;
        if (62 == variableId) {
            setViewModel((app.setup.listeners.RemoteDeviceListener) variable);
        }
        else if (159 == variableId) {
            setRemoteDevice((com.jalbebex.sdk.discover.RemoteDevice) variable);
        }
        else if (69 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.setup.listeners.RemoteDeviceListener ViewModel) {
        // No mask tests bit 0x1. The new listener takes effect at the next click, because the
        // click handler reads this.viewModel then.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setRemoteDevice(@Nullable com.jalbebex.sdk.discover.RemoteDevice remoteDevice) {
        this.remoteDevice = remoteDevice;
        synchronized(this) {
            // Bit 0x2 is in mask 0xa, so a new device refreshes the label. onClick2 also reads the
            // device when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Bit 0x4 is in mask 0xc, so a change in loading updates only the icon's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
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
        com.jalbebex.sdk.discover.RemoteDevice remoteDevice = this.remoteDevice;
        java.lang.Boolean Loading = this.loading;
        java.lang.String remoteDeviceSsid = null;
        boolean BooleanSafeUnboxboolBoolean = false;

        // 0xa is the full bit plus the remoteDevice bit. A null device leaves the ssid null, and
        // label is given null text.
        if ((dirtyFlags & 0xaL) != 0) {



                if (remoteDevice != null) {
                    // read remoteDevice.ssid
                    remoteDeviceSsid = remoteDevice.getSsid();
                }
        }
        // safeUnbox turns a null Loading into false, so a missing flag is treated the same as not
        // loading.
        if ((dirtyFlags & 0xcL) != 0) {



                // read Loading
                BooleanSafeUnboxboolBoolean = androidx.databinding.ViewDataBinding.safeUnbox(Loading);
        }
        // Same mask as the read just above, so the icon is written only when its value was
        // computed.
        if ((dirtyFlags & 0xcL) != 0) {

            app.callbacks.ViewUtils.setVisible(this.icon, BooleanSafeUnboxboolBoolean);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is attached only on the full rebind.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, remoteDeviceSsid);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.setup.listeners.RemoteDeviceListener viewModel = this.viewModel;
        // The device is read at click time and passed on even when null; only the listener is
        // null-checked.
        com.jalbebex.sdk.discover.RemoteDevice remoteDevice = this.remoteDevice;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDeviceFound(remoteDevice);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): remoteDevice
        flag 2 (0x4L): loading
        flag 3 (0x8L): all
    flag mapping end*/
}
