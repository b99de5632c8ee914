/*
 * Binds a device settings row, made of a name text and three icons inside a relative layout, to a
 * Device and to click handlers. The setters store the device, the view model or the host activity,
 * set a bit in dirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears all flags in one locked step and updates only the views whose bits are set. The four
 * click listeners share one onClick2 callback, which dispatches on the id each listener was
 * created with. The name check also covers the listener bit that invalidateAll sets, so the first
 * pass attaches the listeners and fills the name as well.
 */
package app.databinding2;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.databinding.listeners.ClickListener;
import app.live.stream.session.PlayerStateListener;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

public class DeviceSettingsBinding2 extends DeviceListBinding4 implements ClickListener.ClickCallback {
    private Device device;
    private PlayerStateListener deviceViewModel;
    private Activity hostActivity;

    /**
     * Both are null, so mapBindings locates views only through their binding tags, not through an
     * id table, and no included layouts are expanded.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIndexes = null;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener4;
    // 0x1: live data field, 0x4: deviceViewModel, 0x8: device, 0x10: hostActivity, 0x20: initial bind of listeners
    public long dirtyFlags = -1;

    public DeviceSettingsBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots: the root RelativeLayout at index 0 and four tagged children at 1 to
        // 4. The casts in the private constructor depend on these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexes));
    }
    private DeviceSettingsBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        // The tags used by mapBindings to find the views are cleared once the views are held in
        // fields.
        this.nameText.setTag(null);
        this.statusIcon.setTag(null);
        this.batteryIcon.setTag(null);
        this.signalIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        clickListener3 = new ClickListener(this, 3);
        clickListener4 = new ClickListener(this, 4);
        // Sets the initial dirty state and schedules the first executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits with 0x20 alone. The name check in
                // executeBindings also masks 0x20, so a full invalidation still refreshes the
                // name.
                dirtyFlags = 0x20;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (170 == variableId) {
            setListAdapter((ArrayAdapter) variable);
        } else if (4 == variableId) {
            setDeviceViewModel((PlayerStateListener) variable);
        } else if (42 == variableId) {
            setDevice((Device) variable);
        } else if (248 == variableId) {
            setSelectedIndex((MutableLiveData<Integer>) variable);
        } else if (52 == variableId) {
            setHostActivity((Activity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setListAdapter(@Nullable ArrayAdapter ListAdapter) {
    }
    @Override
    public void setDeviceViewModel(@Nullable PlayerStateListener DeviceViewModel) {
        this.deviceViewModel = DeviceViewModel;
        // The same lock guards the snapshot in executeBindings, so a bit set here is either
        // consumed by the pass under way or left for the next one.
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable Device Device) {
        this.device = Device;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setSelectedIndex(@Nullable MutableLiveData<Integer> selectedIndex) {
    }
    @Override
    public void setHostActivity(@Nullable Activity HostActivity) {
        this.hostActivity = HostActivity;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs while the
        // views are updated leaves a fresh bit for a later pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Device device = this.device;
        String deviceName = null;
        // The mask 0x28 covers the device bit 0x8 and the initial bit 0x20. After setDevice alone
        // the flags are 0x8, so the name is rebound. After setDeviceViewModel alone the flags are
        // 0x4, and nothing in this method runs.
        long deviceDirty = dirtyFlags & 0x28L;
        if (deviceDirty != 0) {
            DeviceList.DeviceData deviceData;
            // A null device, or a device without device data, leaves deviceName null, and the null
            // is passed on to setText.
            if (device != null) {
                deviceData = device.getDeviceData();
            } else {
                deviceData = null;
            }
            if (deviceData != null) {
                deviceName = deviceData.getName();
            }
        }
        if (deviceDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, deviceName);
        }
        // Listeners are attached only on a full invalidation. They read the current viewModel and
        // activity fields at click time, so later setter calls need no reattach.
        if ((dirtyFlags & 0x20L) != 0) {
            this.nameText.setOnClickListener(clickListener2);
            this.statusIcon.setOnClickListener(clickListener4);
            this.batteryIcon.setOnClickListener(clickListener3);
            this.signalIcon.setOnClickListener(clickListener1);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed here, matching the count of 1 passed to the base
        // constructor.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData<?> data = (MutableLiveData<?>) object;
        // The field id is tested in updateStatusFlag. A value of 0 sets bit 0x1 and returns true,
        // which tells the base class a change happened.
        return updateStatusFlag(fieldId);
    }
    public final boolean updateStatusFlag(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Signal icon 1 → back press on hostActivity. Name 2 and battery icon 3 → showCameraList.
        // Status icon 4 → setLoadingFlag(false). A null target makes the click a no-op.
        switch(sourceId) {
            case 1: {
                if ((hostActivity != null)) {
                    hostActivity.onBackPressed();
                }
                break;
            }
            case 3: {
                // The field is read once into a local, so a setter running between the null check
                // and the call cannot turn it null.
                PlayerStateListener viewModel = this.deviceViewModel;
                if (viewModel != null) {
                    viewModel.showCameraList();
                }
                break;
            }
            case 2: {
                PlayerStateListener viewModel = this.deviceViewModel;
                if (viewModel != null) {
                    viewModel.showCameraList();
                }
                break;
            }
            case 4: {
                if ((deviceViewModel != null)) {
                    deviceViewModel.setLoadingFlag(false);
                }
                break;
            }
        }
    }
}
