/*
 * Binds a device's live status row: the device name goes into titleText, two Boolean LiveData
 * sources drive the status badge, and three click listeners send taps back through onClick2. Each
 * setter stores its value, ORs a bit into mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * LiveData passed to setConnectedState or setScanning is registered as local field 0 or 1, so
 * later value changes come in through onFieldChange and set the same bits again. The viewModel and
 * host activity are not drawn; they are read only when a click arrives.
 */
package app.databinding2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.hubbleconnected.hubbleready.R;

import app.databinding.listeners.ClickListener;
import app.live.stream.session.PlayerStateListener;

public class DeviceLiveStatusBinding extends DeviceStatusBinding implements ClickListener.ClickCallback {
    /**
     * Registered as local field 0; a true value hides statusText.
     */
    private LiveData<Boolean> offlineState;
    /**
     * Registered as local field 1; its value picks the badge drawable and the rec or live label.
     */
    private LiveData<Boolean> recordingState;
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    /**
     * Bit meanings: 1 offline LiveData, 2 recording LiveData, 4 local field 2, 8 device, 32
     * viewModel, 64 activity, 128 full rebind. Higher bits record which branch executeBindings
     * took.
     */
    public long mDirtyFlags;

    static {
        // Lets mapBindings find the camera_settings view by id and put it in slot 5, which is
        // passed to the parent as its first ImageView.
        sViewsWithIds.put(R.id.camera_settings, 5);
    }

    public DeviceLiveStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the layout; slot 0 is the root RelativeLayout and slot
        // 5 is the view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeviceLiveStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The 3 is the number of observable local fields, which matches the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3, (ImageView) bindings[5], (TextView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (ImageView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll below narrows it to the full-rebind bit
        // 128.
        this.mDirtyFlags = -1;
        // Once the views are mapped, their layout tags are cleared.
        this.titleText.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionIcon.setTag(null);
        setRootTag(root);
        // The integer is the request code onClick2 switches on: codes 3 and 2 lead to onRelease on
        // the viewModel, and code 1 leads to onBackPressed on the host activity.
        this.mCallback17 = new ClickListener(this, 3);
        this.mCallback18 = new ClickListener(this, 1);
        this.mCallback19 = new ClickListener(this, 2);
        // Setting bit 128 makes the first pass fill every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void setDevice(@Nullable Device device) {
        this.device = device;
        // The lock guards mDirtyFlags against executeBindings reading and clearing it at the same
        // moment on another thread.
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 42 is the same id that setVariable maps to setDevice.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and zeroed under the lock; anything set after this point waits
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Device device = this.device;
        LiveData<Boolean> liveData = this.offlineState;
        LiveData<Boolean> liveData2 = this.recordingState;
        Drawable drawableFromResource = null;
        String name;
        // 136 is 128|8, so the title is recomputed on a full rebind or a device change. A null
        // device or null device data gives a null title.
        if ((dirtyFlags & 136) != 0) {
            DeviceList.DeviceData deviceData;
            if (device != null) {
                deviceData = device.getDeviceData();
            } else {
                deviceData = null;
            }
            if (deviceData != null) {
                name = deviceData.getName();
            } else {
                name = null;
            }
        } else {
            name = null;
        }
        int i = 0;
        // 129 is 128|1. safeUnbox turns a null LiveData or null value into false, so the badge
        // stays visible (0) unless the state is true, which gives 8, View.GONE.
        if ((dirtyFlags & 129) != 0) {
            boolean safeUnbox = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            dirtyFlags |= safeUnbox ? 2048 : 1024;
            if (safeUnbox) {
                i = 8;
            }
        }
        String str;
        // 130 is 128|2. Example: a recording value of true selects the rec background and string;
        // false or null selects the live pair.
        if ((dirtyFlags & 130) != 0) {
            boolean safeUnbox2 = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
            if (safeUnbox2) {
                dirtyFlags |= 0x200L | 0x2000L;
            } else {
                dirtyFlags |= 0x100L | 0x1000L;
            }
            drawableFromResource = ViewDataBinding.getDrawableFromResource(this.statusText,
                    safeUnbox2 ? R.drawable.vf_rec_bg : R.drawable.vf_live_bg);
            str = this.statusText.getResources().getString(safeUnbox2 ? R.string.rec : R.string.live);
        } else {
            str = null;
        }
        if ((dirtyFlags & 136) != 0) {
            TextViewBindingAdapter.setText(this.titleText, name);
        }
        // The listeners are attached only on a full rebind because they never change.
        if ((dirtyFlags & 128) != 0) {
            this.titleText.setOnClickListener(this.mCallback19);
            this.statusIcon.setOnClickListener(this.mCallback17);
            this.actionIcon.setOnClickListener(this.mCallback18);
        }
        // This block runs only under the mask that built the drawable and str; outside it both are
        // null and would blank the badge.
        if ((dirtyFlags & 130) != 0) {
            ViewBindingAdapter.setBackground(this.statusText, drawableFromResource);
            TextViewBindingAdapter.setText(this.statusText, str);
        }
        // i stays 0 unless this mask was set, so visibility is written only here.
        if ((dirtyFlags & 129) != 0) {
            this.statusText.setVisibility(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a binding pass is still due.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: pending bits can be dropped because bit 128 alone
            // makes every block in executeBindings run.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration. A true result reports
        // that the binding must rebind.
        switch (localFieldId) {
            case 0:
                return onOfflineChanged(fieldId);
            case 1:
                return onRecordingChanged(fieldId);
            case 2:
                return onDataChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id is forwarded to its typed setter and returns true; an unknown id returns
        // false.
        if (42 == variableId) {
            setDevice((Device) variable);
        } else if (241 == variableId) {
            setConnectedState((LiveData) variable);
        } else if (116 == variableId) {
            setScanning((LiveData) variable);
        } else if (170 == variableId) {
            setAdapter((ArrayAdapter) variable);
        } else if (4 == variableId) {
            setViewModel((PlayerStateListener) variable);
        } else if (248 == variableId) {
            setCountData((MutableLiveData) variable);
        } else if (52 != variableId) {
            return false;
        } else {
            setActivity((Activity) variable);
        }
        return true;
    }

    @Override
    public void setConnectedState(@Nullable LiveData<Boolean> state) {
        // Moves the observer in slot 0 from any previous LiveData to this one before the field is
        // replaced.
        updateLiveDataRegistration(0, state);
        this.offlineState = state;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public void setScanning(@Nullable LiveData<Boolean> liveData) {
        // Same as above, but for slot 1; its changes come back through onRecordingChanged.
        updateLiveDataRegistration(1, liveData);
        this.recordingState = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setCountData(@Nullable MutableLiveData<Integer> countData) {
    }

    @Override
    public void setAdapter(@Nullable ArrayAdapter adapter) {
    }

    @Override
    public void setViewModel(@Nullable PlayerStateListener viewModel) {
        // Only stored here; onClick2 reads it, executeBindings does not.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable Activity activity) {
        this.hostActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public final boolean onOfflineChanged(int fieldId) {
        // fieldId 0 is the whole-value change that LiveData reports; any other id returns false
        // and leaves the bits alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onRecordingChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onDataChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void onClick2(int requestCode, @Nullable View view) {
        if (requestCode != 1) {
            if (requestCode == 2) {
                PlayerStateListener playerStateListener2 = this.viewModel;
                if (playerStateListener2 != null) {
                    playerStateListener2.onRelease();
                }
            } else if (requestCode == 3) {
                PlayerStateListener playerStateListener3 = this.viewModel;
                if (playerStateListener3 != null) {
                    playerStateListener3.onRelease();
                }
            }
        } else {
            Activity activity = this.hostActivity;
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
