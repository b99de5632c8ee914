/*
 * Binds a firmware-upgrade card that embeds two included layouts, held as device_info and toolbar.
 * executeBindings sets the title from the device data's name, picks the hint text and the included
 * layouts' visibility from the enabled flag, then runs the pending bindings of both included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to those two
 * bindings, keeping parent and children in step. A click on the button passes device and
 * selectedDevice to the listener's onDeviceSwapped.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.listeners.ClickListener;
import com.hubbleconnected.hubbleready.R;

public class FirmwareUpgradeBinding extends DeviceInfoBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to the 8 binding slots. setIncludes says the two included layouts sit inside slot
        // 1 (mboundView1), and their bindings land in slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new java.lang.String[] {"ota_available_layout", "ota_in_progress_layout"},
            new int[] {5, 6},
            new int[] {R.layout.ota_available_layout, R.layout.ota_in_progress_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The plain view found by id goes to slot 7.
        sViewsWithIds.put(R.id.view, 7);
    }

    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FirmwareUpgradeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FirmwareUpgradeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (VisibleTextBinding) bindings[5]
            , (ImageOverlayBinding) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.title.setTag(null);
        this.button.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.databinding.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so a full rebind of the card also fully
        // rebinds them.
        device_info.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending when any of its own bits is set or when either included
        // binding still has work.
        if (device_info.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 262, 42, 23 and 163 match the notifyPropertyChanged ids in the four setters. Any
        // other id returns false.
        if (262 == variableId) {
            setSelectedDevice((com.jalbebex.sdk.model.device.Device) variable);
        }
        else if (42 == variableId) {
            setDevice((com.jalbebex.sdk.model.device.Device) variable);
        }
        else if (23 == variableId) {
            setViewState((app.account.settings.DeviceActionListener) variable);
        }
        else if (163 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedDevice(@Nullable com.jalbebex.sdk.model.device.Device SelectedDevice) {
        this.selectedDevice = SelectedDevice;
        synchronized(this) {
            // Bit 0x4 is in no mask. The selected device matters only when onClick2 reads it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable com.jalbebex.sdk.model.device.Device Device) {
        this.device = Device;
        synchronized(this) {
            // Bit 0x8 is in mask 0x48, so a new device refreshes the title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable app.account.settings.DeviceActionListener ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            // Bit 0x10 is in no mask. The listener is read at click time.
            mDirtyFlags |= 0x10L;
            }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // Bit 0x20 is in mask 0x60, so a change in enabled refreshes the hint and the
            // children's visibility.
            mDirtyFlags |= 0x20L;
            }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included bindings observe LiveData under the same
        // lifecycle as the card.
        super.setLifecycleOwner(lifecycleOwner);
        device_info.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 sets bit 0x1 and local field 1 sets bit 0x2, each only for field
                // id 0.
                return onTargetDeviceFieldChanged(fieldId);
            case 1 :
                return onDeviceFieldChanged(fieldId);
        }
        return false;
    }
    public final boolean onTargetDeviceFieldChanged(int fieldId) {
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
    public final boolean onDeviceFieldChanged(int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Enabled = this.enabled;
        com.jalbebex.sdk.model.device.Device Device = this.device;
        java.lang.String deviceDataName = null;
        java.lang.String StringEnabledTrueEnabledFalseIntString = null;
        boolean BooleanSafeUnboxboolBoolean = false;
        com.jalbebex.sdk.model.vo.response.device.DeviceList.DeviceData DeviceDeviceDataName = null;

        // 0x48 is the full bit plus the device bit. A null device, or a device with null data,
        // leaves deviceDataName null, and the title gets null text.
        if ((dirtyFlags & 0x48L) != 0) {



                if (Device != null) {
                    // read device.deviceData
                    DeviceDeviceDataName = Device.getDeviceData();
                }


                if (DeviceDeviceDataName != null) {
                    // read device.deviceData.name
                    deviceDataName = DeviceDeviceDataName.getName();
                }
        }
        // 0x60 is the full bit plus the enabled bit. safeUnbox maps null to false. For example,
        // enabled = TRUE gives the in-progress string, while null or FALSE gives the
        // upgrade-required string.
        if ((dirtyFlags & 0x60L) != 0) {



                // read Enabled
                BooleanSafeUnboxboolBoolean = androidx.databinding.ViewDataBinding.safeUnbox(Enabled);
            if((dirtyFlags & 0x60L) != 0) {
                if(BooleanSafeUnboxboolBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read Enabled ? @string/firmware_upgrade_in_progress : @string/firmware_upgrade_required
                StringEnabledTrueEnabledFalseIntString = ((BooleanSafeUnboxboolBoolean) ? (hintText.getResources().getString(R.string.firmware_upgrade_in_progress)) : (hintText.getResources().getString(R.string.firmware_upgrade_required)));
        }

        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, deviceDataName);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The button's listener never changes, so it is attached only on the full rebind.
            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, StringEnabledTrueEnabledFalseIntString);
            // The boxed Boolean is passed unchanged, so the included bindings receive null when
            // enabled is null, unlike the hint, which treats null as false.
            this.device_info.setVisible(Enabled);
            this.toolbar.setVisible(Enabled);
        }
        // Runs after the card's own values are set, so the visibility just handed to the included
        // bindings is applied in this same pass.
        executeBindingsOn(device_info);
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalbebex.sdk.model.device.Device selectedDevice = this.selectedDevice;
        // All three values are copied into locals at click time. Only viewState is null-checked;
        // either device may be null when passed on.
        com.jalbebex.sdk.model.device.Device device = this.device;
        app.account.settings.DeviceActionListener viewState = this.viewState;
        boolean viewStateJavaLangObjectNull = false;



        viewStateJavaLangObjectNull = (viewState) != (null);
        if (viewStateJavaLangObjectNull) {


            viewState.onDeviceSwapped(device, selectedDevice);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): deviceInfo
        flag 2 (0x4L): selectedDevice
        flag 3 (0x8L): device
        flag 4 (0x10L): viewState
        flag 5 (0x20L): enabled
        flag 6 (0x40L): all
        flag 7 (0x80L): enabled is false
        flag 8 (0x100L): enabled is true
    flag mapping end*/
}
