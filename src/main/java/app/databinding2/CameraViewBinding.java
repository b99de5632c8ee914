/*
 * Binds a camera screen layout of 33 view slots to a Device and an Activity, and passes both on to
 * the included landscape toolbar layout. Each setter stores its value, sets its bit in mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits, pushes only the
 * values whose bits were set into the included binding, and then runs that binding's own pending
 * work. invalidateAll sets the full-refresh bit 0x10, which every branch of executeBindings also
 * tests, so the first pass after construction pushes both values. The presenter is accepted
 * through setVariable but never stored.
 */
package app.databinding2;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;
import app.live.stream.session.PlayerActionListener;

public class CameraViewBinding extends DeviceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 33 binding slots; the root at slot 0 contains one include, the
        // camera_view_toolbar_land layout, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0,
                new String[]{"camera_view_toolbar_land"},
                new int[]{1},
                new int[]{R.layout.camera_view_toolbar_land});
        // Maps view ids to slots 2 to 32 so mapBindings can place each view by its id; slots 0 and
        // 1 are filled by the root and the include instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stream_view, 2);
        sViewsWithIds.put(R.id.progress_animation_view, 3);
        sViewsWithIds.put(R.id.temp_img, 4);
        sViewsWithIds.put(R.id.temp_text, 5);
        sViewsWithIds.put(R.id.humidity_img, 6);
        sViewsWithIds.put(R.id.humidity_text, 7);
        sViewsWithIds.put(R.id.mute_img, 8);
        sViewsWithIds.put(R.id.hd_img, 9);
        sViewsWithIds.put(R.id.capture, 10);
        sViewsWithIds.put(R.id.record, 11);
        sViewsWithIds.put(R.id.gallery, 12);
        sViewsWithIds.put(R.id.talkback, 13);
        sViewsWithIds.put(R.id.evrivo, 14);
        sViewsWithIds.put(R.id.emergency_img, 15);
        sViewsWithIds.put(R.id.pan_tilt_center, 16);
        sViewsWithIds.put(R.id.pan_tilt_hor_bg, 17);
        sViewsWithIds.put(R.id.pan_tilt_right, 18);
        sViewsWithIds.put(R.id.pan_tilt_left, 19);
        sViewsWithIds.put(R.id.pan_tilt_ver_bg, 20);
        sViewsWithIds.put(R.id.pan_tilt_down, 21);
        sViewsWithIds.put(R.id.pan_tilt_up, 22);
        sViewsWithIds.put(R.id.melody_bg, 23);
        sViewsWithIds.put(R.id.play, 24);
        sViewsWithIds.put(R.id.previous, 25);
        sViewsWithIds.put(R.id.next, 26);
        sViewsWithIds.put(R.id.volume_seekbar, 27);
        sViewsWithIds.put(R.id.playlist, 28);
        sViewsWithIds.put(R.id.pan_tilt_group, 29);
        sViewsWithIds.put(R.id.temp_group, 30);
        sViewsWithIds.put(R.id.humidity_group, 31);
        sViewsWithIds.put(R.id.melody_group, 32);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit set of pending work: 0x1 toolbar field change, 0x2 device, 0x8 activity, 0x10 full
     * refresh. It starts as all ones, but the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public CameraViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Walks the inflated view tree once through bindings() and hands the resulting slot array
        // to the private constructor.
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private CameraViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        // The 1 is the number of observed local fields, the only one being local field 0 handled
        // by onFieldChange; each cast takes a view from the slot array, so a slot number that does
        // not match the layout throws a ClassCastException here.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[31]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[23]
                , (androidx.constraintlayout.widget.Group) bindings[32]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[21]
                , (androidx.constraintlayout.widget.Group) bindings[29]
                , (android.view.View) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[22]
                , (android.view.View) bindings[20]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[25]
                , (com.airbnb.lottie.LottieAnimationView) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[30]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (DeviceStatusBinding) bindings[1]
                , (android.widget.SeekBar) bindings[27]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once it has been captured, then tags the root with this
        // binding and schedules the first full pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2 under the lock, so a concurrent executeBindings either sees it in its snapshot
     * or leaves it for the next pass; 42 is the same id that setVariable routes here.
     */
    public void setDevice(@Nullable Device device) {
        this.device = device;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags as one step; a setter that runs after this point sets its bit
        // again and requests another rebind, so no update is lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Device deviceData = device;
        Activity activityData = activity;

        // 0x12 covers the device bit and the full-refresh bit. After setDevice alone the flags are
        // 0x2, and 0x2 & 0x12 = 0x2, so only this branch runs; after invalidateAll they are 0x10
        // and both branches run.
        if ((dirtyFlags & 0x12l) != 0) {
            this.includedBinding.setDevice(deviceData);
        }
        if ((dirtyFlags & 0x18l) != 0) {
            this.includedBinding.setActivity(activityData);
        }
        // Runs the include's own pending bindings in the same pass, after the new values have been
        // pushed into it.
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or its include has any.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is enough when every branch of
            // executeBindings tests it; the include is invalidated too, so it also redraws in
            // full.
            mDirtyFlags = 0x10l;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false; a value of the wrong type for a matched
        // id fails in the cast.
        if (42 == variableId) {
            setDevice((Device) variable);
        }
        else if (93 == variableId) {
            setPresenter((PlayerActionListener) variable);
        }
        else if (52 == variableId) {
            setActivity((Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes with the same lifecycle as this binding.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }


    public void setActivity(@Nullable Activity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setPresenter(@Nullable PlayerActionListener presenter) {
        // no binding expression of this layout reads the presenter
    }


    /**
     * Fills a 33-slot array from the root view using the include and id maps above; the size must
     * match the slot numbers cast in the constructor.
     */
    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
    }

}
