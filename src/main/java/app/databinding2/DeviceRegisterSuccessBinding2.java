/*
 * Binds the screen shown after a device registers. From the discovery view model it shows the
 * device's instruction 1 image and fills the name field with the remote device's SSID, and a click
 * on the title view asks the fragment to submit the device name. The view model (bit 0x1) feeds
 * executeBindings, while the fragment (bit 0x2) feeds no view and is read only when a click
 * arrives. Nothing is observed, so onFieldChange never asks for a rebind, and the views change
 * only after a setter or invalidateAll.
 */
package app.databinding2;

import app.databinding.listeners.ClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeviceRegisterSuccessBinding2 extends DeviceRegisterSuccessBinding implements app.databinding.listeners.ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression take slots 4 to 16, and slots 0 to 3 hold the
        // root and the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.toolbar, 4);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.guide_line, 5);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.one, 6);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.divider1, 7);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.two, 8);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.divider2, 9);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.three, 10);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.card_view, 11);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.loading_animation, 12);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.setup_success_animation, 13);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.success_msg, 14);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.device_name_msg, 15);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.guide_line_1, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    // dirty flag
    public long mDirtyFlags = -1;

    /**
     * mapBindings fills 17 slots, with index 0 as the root constraint layout, before the private
     * constructor casts them.
     */
    public DeviceRegisterSuccessBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DeviceRegisterSuccessBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches the fact that nothing here is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.nameEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new app.databinding.listeners.ClickListener(this, 1);
        // Source id 1 is the only one, so onClick2 ignores the id. invalidateAll makes the first
        // pass set the image, the text and this listener.
        invalidateAll();
    }

    /**
     * Sets only the all bit 0x4, which is in both masks of executeBindings (0x5 and 0x4).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Dispatches by generated variable id, and an unknown id returns false so the caller can tell
     * this layout lacks it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (310 == variableId) {
            setViewModel((app.setup.listeners.DiscoverViewModel) variable);
        }
        else if (271 == variableId) {
            setFragment((com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in mask 0x5, so a new view model refreshes the image and the name field.
     */
    @Override
    public void setViewModel(@Nullable app.setup.listeners.DiscoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in no mask, so setting the fragment changes no view; onClick2 reads it at click
     * time.
     */
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    /**
     * Nothing is registered for observation, so no slot can match and the method always returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass marks
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.remoteDevice
        com.jalbebex.sdk.discover.RemoteDevice viewModelRemoteDevice = null;
        // viewModel.device
        com.jalbebex.sdk.model.device.Device viewModelDevice = null;
        // viewModelDeviceGetInstruction1Drawable
        android.graphics.drawable.Drawable viewModelDeviceGetInstruction1Drawable = null;
        // viewModel.remoteDevice.ssid
        java.lang.String viewModelRemoteDeviceSsid = null;
        // viewModel
        app.setup.listeners.DiscoverViewModel viewModel = mViewModel;
        // viewModel.remoteDevice != null
        boolean viewModelRemoteDeviceJavaLangObjectNull = false;
        // viewModel.device != null
        boolean viewModelDeviceJavaLangObjectNull = false;
        // viewModel.remoteDevice.ssid
        java.lang.String viewModelRemoteDeviceSsid1 = null;


        // Mask 0x5 means the view model or all. Example: a view model with a remote device but a
        // null device gives the SSID text and a null drawable, and a null view model leaves both
        // values null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.remoteDevice
                    viewModelRemoteDevice = viewModel.getRemoteDevice();
                    // read viewModel.device
                    viewModelDevice = viewModel.getDevice();
                }


                // read viewModel.remoteDevice != null
                viewModelRemoteDeviceJavaLangObjectNull = (viewModelRemoteDevice) != (null);
                // read viewModel.device != null
                viewModelDeviceJavaLangObjectNull = (viewModelDevice) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelRemoteDeviceJavaLangObjectNull) {
                        // read viewModel.remoteDevice.ssid
                        viewModelRemoteDeviceSsid1 = viewModelRemoteDevice.getSsid();
                }
                if(viewModelDeviceJavaLangObjectNull) {
                    // The drawable is resolved with the root view's context.
                    viewModelDeviceGetInstruction1Drawable = viewModelDevice.getInstruction1Drawable(getRoot().getContext());
                }
            }
            if(viewModelRemoteDeviceJavaLangObjectNull) {
                    // read viewModel.remoteDevice.ssid
                    viewModelRemoteDeviceSsid = viewModelRemoteDeviceSsid1;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Null values are passed on as well, so replacing the view model with null clears the
            // image and text that an earlier pass showed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelDeviceGetInstruction1Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, viewModelRemoteDeviceSsid);
        }
        // The click listener is a fixed object, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleView.setOnClickListener(submitClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment fragment = mFragment;



        // mFragment is read at click time, so a fragment set after binding needs no rebind; with
        // no fragment, the click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.submitDeviceName();
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: viewModel
        0x2L: fragment
        0x4L: all
    flag mapping end*/
}
