/*
 * Binds the device registration screen: it shows an instruction image taken from the
 * DiscoverViewModel's device, and it keeps the child binding toolbarContent in step with its own
 * invalidation, pending state, lifecycle owner and execution. setSettingsModel marks bit 0x4 and
 * requests a rebind. executeBindings then reads the model's device, asks the device for its first
 * instruction drawable using the root view's context, and sets that drawable on mboundView1. A
 * change reported by toolbarContent sets only bit 0x1, which leaves the image alone; that pass
 * just runs the child's pending bindings.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

public class DeviceRegisterBinding2 extends DeviceRegisterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Covers the 14 slots of the bindings array. The include under slot 0, the root, puts the
        // device_register_error layout's binding into slot 2, which the constructor casts to
        // DeviceListBinding3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"device_register_error"},
            new int[] {2},
            new int[] { R.layout.device_register_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.guide_line, 4);
        sViewsWithIds.put(R.id.one, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.two, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.three, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.register_msg, 11);
        sViewsWithIds.put(R.id.register_animation, 12);
        sViewsWithIds.put(R.id.guide_line_1, 13);
    }

    /**
     * Bits: 0x1 means toolbarContent changed, 0x4 means settingsModel was set, and 0x20 means a
     * full rebind. It holds -1 until the constructor's invalidateAll sets it to 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    public final ImageView mboundView1;

    public DeviceRegisterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DeviceRegisterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the one onFieldChange routes to
        // onChangeToolbarContent.
        super(bindingComponent, root, 1, ((androidx.cardview.widget.CardView) bindings[10]), ((androidx.appcompat.widget.AppCompatTextView) bindings[6]),
            ((androidx.appcompat.widget.AppCompatTextView) bindings[8]), ((DeviceListBinding3) bindings[2]
            ), ((androidx.constraintlayout.widget.Guideline) bindings[4]), ((androidx.constraintlayout.widget.Guideline) bindings[13]), ((androidx.appcompat.widget.AppCompatTextView) bindings[5]),
            ((com.airbnb.lottie.LottieAnimationView) bindings[12]), ((androidx.appcompat.widget.AppCompatTextView) bindings[11]), ((androidx.appcompat.widget.AppCompatTextView) bindings[9]), ((androidx.appcompat.widget.Toolbar) bindings[3]), ((androidx.appcompat.widget.AppCompatTextView) bindings[7])
            );
        // Slots 0 and 1 have no entry in sViewsWithIds, so these two views are found by their
        // layout tags, and the tags are cleared once the views are read.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with the full-rebind bit. The child is invalidated as
            // well, so the next pass rebinds both layouts.
            mDirtyFlags = 0x20L;
        }
        toolbarContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the child binding counts.
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setLoading, setError and setFragment accept their variables and report true, but store
        // nothing.
        if (318 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (310 == variableId) {
            setSettingsModel((app.setup.listeners.DiscoverViewModel) variable);
        }
        else if (50 == variableId) {
            setError((Boolean) variable);
        }
        else if (250 == variableId) {
            setFragment((com.jalbebex.android.app.ui.setup.DeviceRegisterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // not bound in this layout
    }
    @Override
    public void setError(@Nullable Boolean Error) {
        // not bound in this layout
    }
    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.setup.DeviceRegisterFragment Fragment) {
        // not bound in this layout
    }
    @Override
    public void setSettingsModel(@Nullable app.setup.listeners.DiscoverViewModel SettingsModel) {
        // The model is stored before its bit is set, so a pass that sees 0x4 also reads the new
        // model.
        this.settingsModel = SettingsModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarContent(fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarContent(int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other fieldId returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        Drawable settingsModelDeviceInstruction1Drawable = null;
        Device settingsModelDevice = null;
        app.setup.listeners.DiscoverViewModel settingsModel = this.settingsModel;

        // 0x24 is 0x20 | 0x4. For example, after setSettingsModel the flags are 0x4, and 0x4 &
        // 0x24 is non-zero, so the drawable is recomputed. A toolbarContent change alone gives 0x1
        // & 0x24 = 0, so this block is skipped.
        if ((dirtyFlags & 0x24L) != 0) {
                // The device is read only during a pass. A later change to the model's device
                // shows only after another setSettingsModel or a full rebind.
                if (settingsModel != null) {
                    // read settingsModel.device
                    settingsModelDevice = settingsModel.getDevice();
                }
            // If the model or its device is null, the drawable stays null and the next block
            // clears the image.
            if (settingsModelDevice != null) {
                settingsModelDeviceInstruction1Drawable = settingsModelDevice.getInstruction1Drawable(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, settingsModelDeviceInstruction1Drawable);
        }
        // Runs on every pass, after this layout's own views, including passes where nothing in
        // this layout changed.
        executeBindingsOn(toolbarContent);
    }
}
