/*
 * Concrete data binding for camera_view_land_controls. sIncludes and sViewsWithIds place 53
 * id-mapped views and one included layout into a 55-slot array that mapBindings fills, and the
 * constructor hands those slots to EvriVoBinding. Each of the 24 typed setters stores its
 * variable, ORs its own bit into mDirtyFlags and requests a rebind; the eighteen LiveData setters
 * also register an observer in slots 0 to 17, whose changes come back through onFieldChange.
 * invalidateAll, hasPendingBindings and executeBindings act on both this binding and the included
 * binding.
 */
package app.databinding2;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.live.stream.session.PlayerActionListener;
import app.live.stream.session.PlayerConfig;
import app.live.stream.session.PlayerStateListener;
import com.airbnb.lottie.LottieAnimationView;
import com.hubbleconnected.hubbleready.R;
import com.jalbebex.android.app.constants.StreamConstants$PAN_TILT_MODE;
import com.jalbebex.android.app.constants.ZoneConstants$ZoneStatus;
import com.jalbebex.android.app.ui.evrivo.ZoneView;
import com.jalbebex.sdk.model.device.Device;

/**
 * Binding of camera_view_land_controls.xml: the views of EvriVoBinding found by id, the variables stored by their setters.
 */
public class CameraViewLandControlsBinding extends EvriVoBinding {
    /**
     * Describes the include under the root view (slot 0): the camera_view_toolbar_land layout goes
     * into slot 42, which is why sViewsWithIds skips 42. The 55 matches the array size given to
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array (1 to 41 and 43 to 54). mapBindings uses
     * it to put each found view at that index, and the constructor's casts depend on these exact
     * indices.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // The three arrays are parallel: one include name, its slot 42 and its layout resource.
        sIncludes.setIncludes(0, new String[] {"camera_view_toolbar_land"}, new int[] {42}, new int[] {R.layout.camera_view_toolbar_land});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.subtitle_view, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.layout_first, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.layout_second, 6);
        sViewsWithIds.put(R.id.divider_top, 7);
        sViewsWithIds.put(R.id.action_button, 8);
        sViewsWithIds.put(R.id.divider_bottom, 9);
        sViewsWithIds.put(R.id.label_view, 10);
        sViewsWithIds.put(R.id.icon_image, 11);
        sViewsWithIds.put(R.id.relative_first, 12);
        sViewsWithIds.put(R.id.relative_second, 13);
        sViewsWithIds.put(R.id.caption_view, 14);
        sViewsWithIds.put(R.id.image_a, 15);
        sViewsWithIds.put(R.id.icon_b, 16);
        sViewsWithIds.put(R.id.image_c, 17);
        sViewsWithIds.put(R.id.layout_third, 18);
        sViewsWithIds.put(R.id.divider_side, 19);
        sViewsWithIds.put(R.id.label_first, 20);
        sViewsWithIds.put(R.id.icon_d, 21);
        sViewsWithIds.put(R.id.relative_third, 22);
        sViewsWithIds.put(R.id.animation_a, 23);
        sViewsWithIds.put(R.id.icon_e, 24);
        sViewsWithIds.put(R.id.animation_b, 25);
        sViewsWithIds.put(R.id.icon_f, 26);
        sViewsWithIds.put(R.id.animation_c, 27);
        sViewsWithIds.put(R.id.layout_fourth, 28);
        sViewsWithIds.put(R.id.icon_g, 29);
        sViewsWithIds.put(R.id.animation_d, 30);
        sViewsWithIds.put(R.id.layout_fifth, 31);
        sViewsWithIds.put(R.id.icon_h, 32);
        sViewsWithIds.put(R.id.animation_e, 33);
        sViewsWithIds.put(R.id.image_d, 34);
        sViewsWithIds.put(R.id.icon_i, 35);
        sViewsWithIds.put(R.id.icon_j, 36);
        sViewsWithIds.put(R.id.animation_f, 37);
        sViewsWithIds.put(R.id.image_e, 38);
        sViewsWithIds.put(R.id.text_b, 39);
        sViewsWithIds.put(R.id.image_f, 40);
        sViewsWithIds.put(R.id.image_g, 41);
        sViewsWithIds.put(R.id.seek_bar, 43);
        sViewsWithIds.put(R.id.text_c, 44);
        sViewsWithIds.put(R.id.layout_sixth, 45);
        sViewsWithIds.put(R.id.text_d, 46);
        sViewsWithIds.put(R.id.text_e, 47);
        sViewsWithIds.put(R.id.divider_view, 48);
        sViewsWithIds.put(R.id.layout_seventh, 49);
        sViewsWithIds.put(R.id.count_view, 50);
        sViewsWithIds.put(R.id.text_f, 51);
        sViewsWithIds.put(R.id.divider_two, 52);
        sViewsWithIds.put(R.id.text_g, 53);
        sViewsWithIds.put(R.id.zone_view, 54);
    }

    /**
     * One bit per setter, from 0x1 to 0x800000 (bits 0 to 23), plus 0x1000000 (bit 24) set by
     * invalidateAll; zero means nothing is pending. Setters, onFieldChange and executeBindings
     * change it inside synchronized(this).
     */
    public long mDirtyFlags;

    public CameraViewLandControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 slots: the root, then the views named in the layout in constructor order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    /**
     * The 18 passed to the super constructor is the number of observed-field slots, matching the
     * LiveData registration ids 0 to 17 used by the setters. Each cast must agree with the view
     * type in the layout, or a ClassCastException is thrown here.
     */
    private CameraViewLandControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 18, (AppCompatTextView) bindings[1], (TextView) bindings[2], (AppCompatImageView) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (Button) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (AppCompatImageView) bindings[11], (RelativeLayout) bindings[12], (RelativeLayout) bindings[13], (TextView) bindings[14], (ImageView) bindings[15], (AppCompatImageView) bindings[16], (ImageView) bindings[17], (LinearLayout) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (AppCompatImageView) bindings[21], (RelativeLayout) bindings[22], (LottieAnimationView) bindings[23], (AppCompatImageView) bindings[24], (LottieAnimationView) bindings[25], (AppCompatImageView) bindings[26], (LottieAnimationView) bindings[27], (LinearLayout) bindings[28], (AppCompatImageView) bindings[29], (LottieAnimationView) bindings[30], (LinearLayout) bindings[31], (AppCompatImageView) bindings[32], (LottieAnimationView) bindings[33], (ImageView) bindings[34], (AppCompatImageView) bindings[35], (AppCompatImageView) bindings[36], (LottieAnimationView) bindings[37], (ImageView) bindings[38], (TextView) bindings[39], (ImageView) bindings[40], (ImageView) bindings[41], (DeviceStatusBinding) bindings[42], (SeekBar) bindings[43], (AppCompatTextView) bindings[44], (LinearLayout) bindings[45], (TextView) bindings[46], (TextView) bindings[47], (View) bindings[48], (LinearLayout) bindings[49], (TextView) bindings[50], (TextView) bindings[51], (View) bindings[52], (TextView) bindings[53], (ZoneView) bindings[54]);
        // Links the binding from slot 42 to this one as its containing binding, so rebinds it
        // requests are routed through this binding.
        setContainedBinding((DeviceStatusBinding) bindings[42]);
        // Sets every bit; invalidateAll below then overwrites it with 0x1000000, so right after
        // construction only bit 24 is set.
        this.mDirtyFlags = -1;
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root view's tag so the binding can be looked up from the root
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so per-setter bits are replaced by the single invalidate bit.
        // The included binding is invalidated as well, so its views are refreshed on the next pass
        // too.
        synchronized (this) {
            this.mDirtyFlags = 0x1000000L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included binding reports pending work.
        // For example, after setSoundOn, mDirtyFlags holds 0x40 and this returns true without
        // asking the included binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No BR ids are generated here; variables are set through the typed setters.
        return false;
    }

    /**
     * Plain-object setter: it stores the value and sets bit 0x1 with no observer registration, so
     * this binding is not notified when the object itself changes.
     */
    @Override
    public void setZoneViewModel(@Nullable PlayerStateListener zoneViewModel) {
        this.zoneViewModel = zoneViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding coalesces repeated rebind requests made before the pass runs, so several
        // setters in a row lead to one binding pass.
        super.requestRebind();
    }

    /**
     * Pattern shared by the LiveData setters: updateLiveDataRegistration first swaps the observer
     * in slot 0 to the new LiveData (null only removes the old one), then the field is stored, the
     * bit is ORed in under the lock and a rebind is requested. ViewDataBinding observes LiveData
     * only once a lifecycle owner is set on the binding.
     */
    @Override
    public void setLoading(@Nullable LiveData<Boolean> loading) {
        updateLiveDataRegistration(0, loading);
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setRecording(@Nullable LiveData<Boolean> recording) {
        updateLiveDataRegistration(1, recording);
        this.recording = recording;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable LiveData<Boolean> selected) {
        updateLiveDataRegistration(2, selected);
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setZoneEnabled(@Nullable LiveData<Boolean> zoneEnabled) {
        updateLiveDataRegistration(3, zoneEnabled);
        this.zoneEnabled = zoneEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setZoneActive(@Nullable LiveData<Boolean> zoneActive) {
        updateLiveDataRegistration(4, zoneActive);
        this.zoneActive = zoneActive;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setSoundOn(@Nullable LiveData<Boolean> soundOn) {
        updateLiveDataRegistration(5, soundOn);
        this.soundOn = soundOn;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setMotionOn(@Nullable LiveData<Boolean> motionOn) {
        updateLiveDataRegistration(6, motionOn);
        this.motionOn = motionOn;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setAlarmOn(@Nullable LiveData<Boolean> alarmOn) {
        updateLiveDataRegistration(7, alarmOn);
        this.alarmOn = alarmOn;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setPrivacyOn(@Nullable LiveData<Boolean> privacyOn) {
        updateLiveDataRegistration(8, privacyOn);
        this.privacyOn = privacyOn;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public void setSwitchOn(@Nullable LiveData<Boolean> switchOn) {
        updateLiveDataRegistration(9, switchOn);
        this.switchOn = switchOn;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    @Override
    public void setNameText(@Nullable LiveData<String> nameText) {
        updateLiveDataRegistration(10, nameText);
        this.nameText = nameText;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        super.requestRebind();
    }

    @Override
    public void setPanTiltMode(@Nullable LiveData<StreamConstants$PAN_TILT_MODE> panTiltMode) {
        updateLiveDataRegistration(11, panTiltMode);
        this.panTiltMode = panTiltMode;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        super.requestRebind();
    }

    @Override
    public void setZoneName(@Nullable LiveData<String> zoneName) {
        updateLiveDataRegistration(12, zoneName);
        this.zoneName = zoneName;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        super.requestRebind();
    }

    @Override
    public void setStatusText(@Nullable LiveData<String> statusText) {
        updateLiveDataRegistration(13, statusText);
        this.statusText = statusText;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        super.requestRebind();
    }

    @Override
    public void setPlaying(@Nullable LiveData<Boolean> playing) {
        updateLiveDataRegistration(14, playing);
        this.playing = playing;
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
        }
        super.requestRebind();
    }

    @Override
    public void setProgress(@Nullable LiveData<Integer> progressValue) {
        updateLiveDataRegistration(15, progressValue);
        this.progressValue = progressValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
        }
        super.requestRebind();
    }

    @Override
    public void setZoneStatus(@Nullable LiveData<ZoneConstants$ZoneStatus> zoneStatus) {
        updateLiveDataRegistration(16, zoneStatus);
        this.zoneStatus = zoneStatus;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        super.requestRebind();
    }

    /**
     * Although typed MutableLiveData, zoneIndex is stored without updateLiveDataRegistration, so a
     * later change to its value raises no onFieldChange; only calling this setter again sets bit
     * 0x40000.
     */
    @Override
    public void setZoneIndex(@Nullable MutableLiveData<Integer> zoneIndex) {
        this.zoneIndex = zoneIndex;
        synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
        }
        super.requestRebind();
    }

    @Override
    public void setZoneAdapter(@Nullable ArrayAdapter zoneAdapter) {
        this.zoneAdapter = zoneAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x80000L;
        }
        super.requestRebind();
    }

    /**
     * Uses registration slot 17, the highest id allowed by the 18 local fields passed to the super
     * constructor.
     */
    @Override
    public void setZoneItem(@Nullable LiveData<PlayerConfig> zoneItem) {
        updateLiveDataRegistration(17, zoneItem);
        this.zoneItem = zoneItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x100000L;
        }
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable Activity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x200000L;
        }
        super.requestRebind();
    }

    /**
     * Device, Activity and the camera-settings listener are held as plain references with bits
     * 0x400000, 0x200000 and 0x800000, and none of them is observed.
     */
    @Override
    public void setDevice(@Nullable Device device) {
        this.device = device;
        synchronized (this) {
            this.mDirtyFlags |= 0x400000L;
        }
        super.requestRebind();
    }

    @Override
    public void setCameraSettings(@Nullable PlayerActionListener cameraSettings) {
        this.cameraSettings = cameraSettings;
        synchronized (this) {
            this.mDirtyFlags |= 0x800000L;
        }
        super.requestRebind();
    }

    /**
     * Called by ViewDataBinding when an observed LiveData changes. It ORs in the bit at position
     * localFieldId; for example, slot 3 gives 1L << 3 = 0x8. Returning true makes the library
     * request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData variable changed: bind again.
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Clears every dirty bit under the lock, then runs the included binding's pending bindings
     * through executeBindingsOn.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Reset before the included binding runs, so a setter called during that pass leaves
            // its bit set for the next rebind.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }
}
