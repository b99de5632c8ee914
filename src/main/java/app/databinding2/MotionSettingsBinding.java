/*
 * Binds a device's setting values and status, held in two LiveData objects, to the switches, radio
 * buttons, seek bars and sliders of a scrolling settings layout, and routes user input on those
 * views back to a SensorSettingsFragment. Each setter, and each LiveData change reported through
 * onFieldChange, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the view groups whose bits were
 * set. Click and checked-change listeners are created once with numeric ids and attached on a full
 * rebind, and their callbacks switch on those ids to call the fragment. invalidateAll must run
 * before the first bind, since it sets the bit that every view group and the listener wiring test
 * for.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.adapter.RadioButtonBindings;
import app.callbacks.ViewUtils;
import app.databinding.listeners.CheckedChangeListener;
import app.databinding.listeners.ClickListener;
import app.device.settings.SensorSettingsFragment;
import app.evrivo.viewmodel.DeviceStatus;
import app.api.DeviceUtils;
import com.jalbebex.android.app.ui.common.TimerSlider;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

/**
 * Besides the views handed to the superclass, it keeps its own divider1 and motionSourceRadioB
 * references and the three values last given to its setters, which executeBindings reads.
 */
public class MotionSettingsBinding extends DeviceSettingsBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedChangeCallback {
    public final View divider1;
    public final TextView motionSourceRadioB;
    /**
     * Registered as local field 0, so changes to its value reach onDeviceChanged and mark bit 0x1.
     */
    private LiveData<Device> device;
    /**
     * Registered as local field 1, so changes to its value mark bit 0x2 through onSettingsChanged;
     * its DeviceStatus value drives only the detection and sound-level rows.
     */
    private LiveData<DeviceStatus> motionSettings;
    /**
     * Set by setShowSettings; a null value unboxes to false in executeBindings, so the temperature
     * seek bars then work in Fahrenheit.
     */
    private Boolean useCelsius;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    @Nullable
    public static final SparseIntArray SPARSE_IDS;

    /**
     * Bit set of pending work: 0x1 device, 0x2 status, 0x4 unit flag, 0x8 view model, 0x10 full
     * rebind. It is read and written under synchronized(this), so a setter cannot lose bits while
     * executeBindings takes them.
     */
    public long mDirtyFlags;

    @NonNull
    public final NestedScrollView scrollView;

    @Nullable
    public final View.OnClickListener clickListener5;

    @Nullable
    public final View.OnClickListener clickListener1;

    @Nullable
    public final View.OnClickListener clickListener6;

    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedListener11;

    @Nullable
    public final View.OnClickListener clickListener15;

    @Nullable
    public final View.OnClickListener clickListener3;

    @Nullable
    public final View.OnClickListener clickListener4;

    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedListener9;

    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedListener13;

    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedListener10;

    @Nullable
    public final View.OnClickListener clickListener2;

    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedListener14;

    @Nullable
    public final View.OnClickListener clickListener7;

    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedListener8;

    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedListener12;

    static {
        INCLUDED_LAYOUTS = null;
        // The views at indexes 37 and 38 carry no binding tag, so mapBindings finds them by these
        // ids and places them at those indexes of the bindings array.
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(R.id.motion_detection_label, 37);
        SPARSE_IDS.put(R.id.divider1, 38);
    }

    public MotionSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 39 bound views of root into an array indexed by binding number,
        // which the private constructor then casts and hands out.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, INCLUDED_LAYOUTS, SPARSE_IDS));
    }

    private MotionSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching ids 0 and 1 used by
        // updateLiveDataRegistration; the index after each cast, not the position in this list,
        // says which view is passed, and index 0 is kept for scrollView below.
        super(bindingComponent, root, 2, (android.view.View) bindings[38], (android.view.View) bindings[34], (android.widget.TextView) bindings[26], (android.widget.Switch) bindings[15], (android.widget.TextView) bindings[27], (android.widget.Switch) bindings[16], (android.widget.SeekBar) bindings[12], (android.widget.Switch) bindings[19], (android.widget.TextView) bindings[32], (android.widget.SeekBar) bindings[11], (android.widget.TextView) bindings[31], (android.widget.Switch) bindings[18], (android.widget.TextView) bindings[33], (android.widget.RadioButton) bindings[9], (android.widget.TextView) bindings[37], (android.widget.TextView) bindings[28], (android.widget.Switch) bindings[13], (android.widget.TextView) bindings[21], (TimerSlider) bindings[35], (android.widget.TextView) bindings[20], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[22], (android.widget.LinearLayout) bindings[8], (android.widget.RadioButton) bindings[10], (android.widget.RadioButton) bindings[6], (android.widget.RadioButton) bindings[7], (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[23], (android.widget.RadioButton) bindings[2], (android.widget.RadioButton) bindings[4], (android.widget.RadioButton) bindings[3], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[24], (android.widget.Switch) bindings[14], (android.widget.TextView) bindings[29], (android.widget.Switch) bindings[17], (android.widget.TextView) bindings[30], (TimerSlider) bindings[36]);
        this.divider1 = (android.view.View) bindings[38];
        this.motionSourceRadioB = (android.widget.TextView) bindings[37];
        // All bits start set, but invalidateAll at the end of the constructor replaces this value
        // with 0x10.
        this.mDirtyFlags = -1L;
        // The tags that mapBindings used to locate each view are cleared once the references are
        // held.
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.switchView.setTag(null);
        this.textView2.setTag(null);
        this.switchView2.setTag(null);
        this.seekBar.setTag(null);
        this.switchView3.setTag(null);
        this.textView3.setTag(null);
        this.seekBar2.setTag(null);
        this.textView4.setTag(null);
        this.switchView4.setTag(null);
        this.textView5.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.radioButton.setTag(null);
        this.motionSourceRadioB.setTag(null);
        this.switchView5.setTag(null);
        this.textView8.setTag(null);
        this.timerSlider.setTag(null);
        this.textView9.setTag(null);
        this.linearLayout.setTag(null);
        this.textView10.setTag(null);
        this.linearLayout2.setTag(null);
        this.radioButton2.setTag(null);
        this.radioButton3.setTag(null);
        this.radioButton4.setTag(null);
        this.linearLayout3.setTag(null);
        this.textView11.setTag(null);
        this.radioButton5.setTag(null);
        this.radioButton6.setTag(null);
        this.radioButton7.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.switchView6.setTag(null);
        this.textView14.setTag(null);
        this.switchView7.setTag(null);
        this.textView15.setTag(null);
        this.timerSlider2.setTag(null);
        // Links root back to this binding so the binding can be looked up from its root view.
        setRootTag(root);
        // listeners
        this.clickListener5 = new ClickListener(this, 5);
        // The number given to each listener is the sourceId that onClick2 or onCheckedChange
        // switches on: 1–7 and 15 are handled in onClick2, 8–14 in onCheckedChange.
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener6 = new ClickListener(this, 6);
        this.checkedListener11 = new CheckedChangeListener(this, 11);
        this.clickListener15 = new ClickListener(this, 15);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener4 = new ClickListener(this, 4);
        this.checkedListener9 = new CheckedChangeListener(this, 9);
        this.checkedListener13 = new CheckedChangeListener(this, 13);
        this.checkedListener10 = new CheckedChangeListener(this, 10);
        this.clickListener2 = new ClickListener(this, 2);
        this.checkedListener14 = new CheckedChangeListener(this, 14);
        this.clickListener7 = new ClickListener(this, 7);
        this.checkedListener8 = new CheckedChangeListener(this, 8);
        this.checkedListener12 = new CheckedChangeListener(this, 12);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void setDeviceLiveData(@Nullable LiveData<Device> Device) {
        // Moves the observer from any earlier LiveData to this one under local field id 0.
        updateLiveDataRegistration(0, Device);
        this.device = Device;
        synchronized (this) {
            // Bit 0x1 selects the device-driven views (masks 0x11 and 0x15) on the next bind.
            mDirtyFlags |= 0x1L;
        }
        // 42 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setStatusLiveData(@Nullable LiveData<DeviceStatus> motionSettings) {
        // Local field id 1 routes later value changes to onSettingsChanged.
        updateLiveDataRegistration(1, motionSettings);
        this.motionSettings = motionSettings;
        synchronized (this) {
            // Bit 0x2 selects the detection and sound-level rows (mask 0x12).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots the dirty bits and clears them in one locked step, so a setter called during
        // the bind marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole bind works on one consistent set of values.
        LiveData<Device> deviceLiveData = this.device;
        Boolean celsius = this.useCelsius;
        LiveData<DeviceStatus> statusLiveData = this.motionSettings;
        Device deviceValue;
        boolean doesHaveSdStorage;
        String motionSensitivity;
        boolean isFirstMotionSource;
        boolean highTempEnabled;
        boolean isMotionDetectionEnabled;
        String motionSourceIndex;
        boolean lowTempEnabled;
        boolean supportCloudStorage;
        String lowTempThreshold;
        String highTempThreshold;
        boolean doesSupportTemperature;
        String voxSensitivity;
        int sensitivityLines;
        boolean isCelsius;
        boolean doesSupportPIRMotion;
        boolean doesSupportSoundDetection;
        boolean soundEnabled;
        int tempSliderMax;
        // Mask 0x15 covers device, unit and full rebind; any of these requires re-reading both the
        // device and the unit, because the threshold progress depends on both.
        if ((dirtyFlags & 0x15L) != 0L) {
            if (deviceLiveData != null) {
                deviceValue = deviceLiveData.getValue();
            } else {
                deviceValue = null;
            }
            isCelsius = ViewDataBinding.safeUnbox(celsius);
            if ((dirtyFlags & 0x14L) != 0L) {
                // The bits 32/64 and the other high bits set in this method only record which
                // branch was taken; of them only 0x400 and 0x2000 are tested later.
                dirtyFlags |= isCelsius ? 64L : 32L;
            }
            // Capability flags and setting strings are read only when the device or a full rebind
            // is pending; otherwise the defaults below go unused, since the device update block
            // also needs 0x11.
            long deviceFlags = dirtyFlags & 0x11L;
            if (deviceFlags != 0L) {
                if (deviceValue != null) {
                    supportCloudStorage = deviceValue.doesSupportCloudStorage();
                    doesHaveSdStorage = deviceValue.doesHaveSDStorage();
                    sensitivityLines = deviceValue.getMotionSensitivityLevels();
                    doesSupportTemperature = deviceValue.doesSupportTemperature();
                    doesSupportPIRMotion = deviceValue.doesSupportPIRMotion();
                    doesSupportSoundDetection = deviceValue.doesSupportSoundDetection();
                } else {
                    supportCloudStorage = false;
                    doesHaveSdStorage = false;
                    sensitivityLines = 0;
                    doesSupportTemperature = false;
                    doesSupportPIRMotion = false;
                    doesSupportSoundDetection = false;
                }
                if (deviceFlags != 0L) {
                    dirtyFlags |= supportCloudStorage ? 256L : 128L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= doesHaveSdStorage ? 4096L : 2048L;
                }
                // Each setting is looked up by its key on the device value as returned by
                // getValue, which may be null here.
                String lowTempSetting = DeviceUtils.getDeviceSettingValue(deviceValue, "ls");
                String motionSetting = DeviceUtils.getDeviceSettingValue(deviceValue, "ms");
                voxSensitivity = DeviceUtils.getDeviceSettingValue(deviceValue, "vt");
                motionSensitivity = DeviceUtils.getDeviceSettingValue(deviceValue, "me");
                motionSourceIndex = DeviceUtils.getDeviceSettingValue(deviceValue, "motion_source");
                String highTempSetting = DeviceUtils.getDeviceSettingValue(deviceValue, "hs");
                String voxSetting = DeviceUtils.getDeviceSettingValue(deviceValue, "vs");
                // A switch-like setting counts as on only when its value is exactly "1"; null or
                // any other string gives false.
                lowTempEnabled = lowTempSetting != null ? lowTempSetting.equals("1") : false;
                isMotionDetectionEnabled = motionSetting != null ? motionSetting.equals("1") : false;
                // Only "0" counts as the first motion source; with motion_source "1" the 0x2000
                // bit is set and the sensitivity slider depends on the later check.
                if (motionSourceIndex != null) {
                    isFirstMotionSource = motionSourceIndex.equals("0");
                } else {
                    isFirstMotionSource = false;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (isFirstMotionSource) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if (highTempSetting != null) {
                    highTempEnabled = highTempSetting.equals("1");
                } else {
                    highTempEnabled = false;
                }
                soundEnabled = voxSetting != null ? voxSetting.equals("1") : false;
            } else {
                highTempEnabled = false;
                motionSourceIndex = null;
                supportCloudStorage = false;
                lowTempEnabled = false;
                doesHaveSdStorage = false;
                isMotionDetectionEnabled = false;
                isFirstMotionSource = false;
                voxSensitivity = null;
                motionSensitivity = null;
                sensitivityLines = 0;
                doesSupportTemperature = false;
                doesSupportPIRMotion = false;
                doesSupportSoundDetection = false;
                soundEnabled = false;
            }
            // The thresholds are read under 0x15 even when only the unit changed, so switching
            // units recomputes the seek bar progress from the same stored values.
            lowTempThreshold = DeviceUtils.getDeviceSettingValue(deviceValue, "lt");
            highTempThreshold = DeviceUtils.getDeviceSettingValue(deviceValue, "ht");
            // The max is 20 steps in Celsius and 36 in Fahrenheit; it is 0 when neither the unit
            // nor a full rebind is pending, but setMax only runs under 0x14, so that 0 is never
            // applied.
            tempSliderMax = (dirtyFlags & 0x14L) != 0L ? isCelsius ? 20 : 36 : 0;
        } else {
            // No device, unit or full-rebind change: every derived value is a blank that no update
            // block below uses.
            deviceValue = null;
            doesSupportTemperature = false;
            highTempEnabled = false;
            doesSupportPIRMotion = false;
            motionSourceIndex = null;
            supportCloudStorage = false;
            lowTempEnabled = false;
            doesHaveSdStorage = false;
            isMotionDetectionEnabled = false;
            isFirstMotionSource = false;
            sensitivityLines = 0;
            motionSensitivity = null;
            doesSupportSoundDetection = false;
            voxSensitivity = null;
            highTempThreshold = null;
            isCelsius = false;
            lowTempThreshold = null;
            soundEnabled = false;
            tempSliderMax = 0;
        }

        boolean motionDetectionChecked;
        boolean soundLevelChecked;
        boolean soundDetectionChecked;
        boolean showDetection;
        boolean showSoundLevel;
        DeviceStatus status = null;
        // Status is read only when bit 0x2 or 0x10 is set; otherwise the defaults are never
        // applied, as the status block also tests 0x12.
        if ((dirtyFlags & 0x12L) != 0L) {
            if (statusLiveData != null) {
                status = statusLiveData.getValue();
            }
        }
        if (status != null) {
            showSoundLevel = status.showSoundLevelOption();
            soundLevelChecked = status.isSoundLevelOn();
            showDetection = status.showDetectionOptions();
            soundDetectionChecked = status.isSoundDetectionOn();
            motionDetectionChecked = status.isMotionDetectionOn();
        } else {
            showDetection = false;
            showSoundLevel = false;
            soundLevelChecked = false;
            soundDetectionChecked = false;
            motionDetectionChecked = false;
        }

        // the motion sensitivity slider is shown for source "0" or when no source is set
        boolean showMotionSensitivity;
        // Reached only when the source was not "0"; for example motion_source "1" or null gives
        // false, so the slider and its label are hidden.
        if ((dirtyFlags & 0x2000L) != 0L && motionSourceIndex != null) {
            showMotionSensitivity = motionSourceIndex.equals("");
        } else {
            showMotionSensitivity = false;
        }
        long storageFlags = dirtyFlags & 0x11L;
        boolean hasBothStorages;
        boolean showStorageOptions;
        if (storageFlags != 0L) {
            // Storage choices show if either cloud or SD storage is supported, while the
            // destination row needs both. Example: cloud true and SD false give showStorageOptions
            // true and hasBothStorages false, so bit 512 is set instead of 1024.
            showStorageOptions = supportCloudStorage ? true : doesHaveSdStorage;
            if (doesHaveSdStorage) {
                hasBothStorages = supportCloudStorage;
            } else {
                hasBothStorages = false;
            }
            dirtyFlags = storageFlags != 0L ? dirtyFlags | (hasBothStorages ? 1024L : 512L) : dirtyFlags;
        } else {
            showStorageOptions = false;
            hasBothStorages = false;
        }
        // bindFlags gates the whole device block below; with it clear, showMotionSensitivity is
        // forced false but never applied.
        long bindFlags = dirtyFlags & 0x11L;
        if (bindFlags != 0L) {
            // A "0" source always shows the sensitivity slider, overriding the earlier result.
            if (isFirstMotionSource) {
                showMotionSensitivity = true;
            }
        } else {
            showMotionSensitivity = false;
        }
        String mvrParam;
        boolean mvrToBoth;
        // Bit 0x400 is set only when both storages are supported, so mvr_param is looked up only
        // then, and its value must equal "111".
        if ((dirtyFlags & 0x400L) != 0L && (mvrParam = DeviceUtils.getDeviceSettingValue(deviceValue, "mvr_param")) != null) {
            mvrToBoth = mvrParam.equals("111");
        } else {
            mvrToBoth = false;
        }
        // Repeats the both-storages and device-dirty requirement, so mvrToBoth is true only with
        // cloud, SD and mvr_param "111" together.
        if (bindFlags == 0L || !hasBothStorages) {
            mvrToBoth = false;
        }

        if (bindFlags != 0L) {
            // Every temperature view follows doesSupportTemperature, while each seek bar is
            // enabled only when its own high or low setting is "1".
            ViewUtils.setVisible(divider1, doesSupportTemperature);
            ViewUtils.setVisible(this.seekBar, doesSupportTemperature);
            this.seekBar.setEnabled(highTempEnabled);
            ViewUtils.setVisible(switchView3, doesSupportTemperature);
            CompoundButtonBindingAdapter.setChecked(switchView3, highTempEnabled);
            ViewUtils.setVisible(this.textView3, doesSupportTemperature);
            ViewUtils.setVisible(this.seekBar2, doesSupportTemperature);
            this.seekBar2.setEnabled(lowTempEnabled);
            ViewUtils.setVisible(textView4, doesSupportTemperature);
            ViewUtils.setVisible(switchView4, doesSupportTemperature);
            CompoundButtonBindingAdapter.setChecked(switchView4, lowTempEnabled);
            ViewUtils.setVisible(textView5, doesSupportTemperature);
            // The motion source and storage radio buttons keep their capability-based visibility
            // but are enabled only while the "ms" setting is "1".
            RadioButtonBindings.setRadioButtonEnabled(radioButton, isMotionDetectionEnabled);
            ViewUtils.setVisible(motionSourceRadioB, isMotionDetectionEnabled);
            CompoundButtonBindingAdapter.setChecked(this.switchView5, isMotionDetectionEnabled);
            ViewUtils.setVisible(textView8, showMotionSensitivity);
            TimerSlider motionSlider = timerSlider;
            // setEnable is called only when the state differs, so an unchanged slider is not reset
            // on every bind.
            if (motionSlider.getEnable() != isMotionDetectionEnabled) {
                motionSlider.setEnable(isMotionDetectionEnabled);
            }
            TimerSlider motionTimerSlider = timerSlider;
            // map the motion sensitivity value to a slider position
            int motionTimerIndex;
            // Positions: "10" gives 1, "50" gives 2, "90" gives 3, "95" gives 4, and "5" or any
            // value not listed, such as "30", gives 0.
            switch (motionSensitivity) {
                case "10":
                    motionTimerIndex = 1;
                    break;
                case "50":
                    motionTimerIndex = 2;
                    break;
                case "90":
                    motionTimerIndex = 3;
                    break;
                case "95":
                    motionTimerIndex = 4;
                    break;
                case "5":
                default:
                    motionTimerIndex = 0;
                    break;
            }
            motionTimerSlider.setTimer(motionTimerIndex);
            ViewUtils.setVisible(timerSlider, showMotionSensitivity);
            // The number of slider steps comes from the device's motion sensitivity level count, 0
            // when no device value is present.
            timerSlider.setItemSize(sensitivityLines);
            ViewUtils.setVisible(textView9, doesSupportPIRMotion);
            ViewUtils.setVisible(linearLayout, showStorageOptions);
            ViewUtils.setVisible(textView10, showStorageOptions);
            ViewUtils.setVisible(linearLayout2, doesSupportPIRMotion);
            RadioButtonBindings.setRadioButtonEnabled(radioButton2, isMotionDetectionEnabled);
            RadioButtonBindings.setRadioButtonEnabled(radioButton3, isMotionDetectionEnabled);
            RadioButtonBindings.setRadioButtonEnabled(radioButton4, isMotionDetectionEnabled);
            // The destination row and its label show only when mvrToBoth holds.
            ViewUtils.setVisible(linearLayout3, mvrToBoth);
            ViewUtils.setVisible(textView11, mvrToBoth);
            // radioButton5 needs cloud support and radioButton7 needs SD support; radioButton6 has
            // no capability check.
            ViewUtils.setVisible(radioButton5, supportCloudStorage);
            RadioButtonBindings.setRadioButtonEnabled(radioButton5, isMotionDetectionEnabled);
            RadioButtonBindings.setRadioButtonEnabled(radioButton6, isMotionDetectionEnabled);
            ViewUtils.setVisible(radioButton7, doesHaveSdStorage);
            RadioButtonBindings.setRadioButtonEnabled(radioButton7, isMotionDetectionEnabled);
            ViewUtils.setVisible(this.textView14, doesSupportSoundDetection);
            ViewUtils.setVisible(switchView7, doesSupportSoundDetection);
            CompoundButtonBindingAdapter.setChecked(switchView7, soundEnabled);
            ViewUtils.setVisible(textView15, doesSupportSoundDetection);
            // The sound slider uses the same change-only enabling, driven by the "vs" setting.
            TimerSlider soundSlider = this.timerSlider2;
            if (soundSlider.getEnable() != soundEnabled) {
                soundSlider.setEnable(soundEnabled);
            }
            TimerSlider soundTimerSlider = this.timerSlider2;
            // map the sound sensitivity value to a slider position
            int voxTimerIndex;
            // Sound positions: "70" gives 1, "25" gives 2, and "80" or any other value gives 0.
            switch (voxSensitivity) {
                case "70":
                    voxTimerIndex = 1;
                    break;
                case "25":
                    voxTimerIndex = 2;
                    break;
                case "80":
                default:
                    voxTimerIndex = 0;
                    break;
            }
            soundTimerSlider.setTimer(voxTimerIndex);
            ViewUtils.setVisible(this.timerSlider2, doesSupportSoundDetection);
        }
        // The detection switches and the sound-level row follow the DeviceStatus value; with a
        // null status they are hidden and unchecked.
        if ((dirtyFlags & 0x12L) != 0L) {
            ViewUtils.setVisible(divider2, showDetection);
            ViewUtils.setVisible(this.switchView, showDetection);
            CompoundButtonBindingAdapter.setChecked(this.switchView, motionDetectionChecked);
            ViewUtils.setVisible(textView2, showDetection);
            ViewUtils.setVisible(switchView2, showDetection);
            CompoundButtonBindingAdapter.setChecked(switchView2, soundDetectionChecked);
            ViewUtils.setVisible(textView12, showSoundLevel);
            ViewUtils.setVisible(textView13, showSoundLevel);
            ViewUtils.setVisible(switchView6, showSoundLevel);
            CompoundButtonBindingAdapter.setChecked(switchView6, soundLevelChecked);
        }
        // Listeners are attached only on a full rebind, which invalidateAll triggers, so they are
        // set once rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.switchView, checkedListener10, null);
            CompoundButtonBindingAdapter.setListeners(switchView2, checkedListener11, null);
            CompoundButtonBindingAdapter.setListeners(switchView3, checkedListener14, null);
            CompoundButtonBindingAdapter.setListeners(switchView4, checkedListener13, null);
            radioButton.setOnClickListener(clickListener6);
            motionSourceRadioB.setOnClickListener(clickListener15);
            CompoundButtonBindingAdapter.setListeners(this.switchView5, checkedListener8, null);
            radioButton2.setOnClickListener(clickListener7);
            radioButton3.setOnClickListener(clickListener4);
            radioButton4.setOnClickListener(clickListener5);
            radioButton5.setOnClickListener(clickListener1);
            radioButton6.setOnClickListener(clickListener3);
            radioButton7.setOnClickListener(clickListener2);
            CompoundButtonBindingAdapter.setListeners(switchView6, checkedListener9, null);
            CompoundButtonBindingAdapter.setListeners(switchView7, checkedListener12, null);
        }
        // The max must be set before the progress block below, because a SeekBar clamps progress
        // to its current max.
        if ((dirtyFlags & 0x14L) != 0L) {
            this.seekBar.setMax(tempSliderMax);
            this.seekBar2.setMax(tempSliderMax);
        }
        // Example in Celsius: "ht" of "25.7" floors to 25, minus 20 gives progress 5; "lt" of "15"
        // gives 15 minus 10, also 5. An empty or null threshold leaves the current progress
        // unchanged.
        if ((dirtyFlags & 0x15L) != 0L) {
            // progress is offset from the lowest selectable temperature (20 °C / 68 °F high, 10 °C / 50 °F low)
            SeekBar highTempSeekBar = this.seekBar;
            Boolean highInCelsius = isCelsius;
            if (!TextUtils.isEmpty(highTempThreshold)) {
                // In Fahrenheit the stored value is first passed through celsiusToFahrenheit, then
                // floored and offset by 68 for the high bar.
                highTempSeekBar.setProgress(highInCelsius.booleanValue() ? (int) Math.floor(Float.parseFloat(highTempThreshold)) - 20
                        : (int) Math.floor(app.util.DeviceUtils.celsiusToFahrenheit(Float.parseFloat(highTempThreshold))) - 68);
            }
            SeekBar lowTempSeekBar = this.seekBar2;
            Boolean lowInCelsius = isCelsius;
            if (!TextUtils.isEmpty(lowTempThreshold)) {
                lowTempSeekBar.setProgress(lowInCelsius.booleanValue() ? (int) Math.floor(Float.parseFloat(lowTempThreshold)) - 10
                        : (int) Math.floor(app.util.DeviceUtils.celsiusToFahrenheit(Float.parseFloat(lowTempThreshold))) - 50);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set, whether from a setter, a LiveData change or
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them; 0x10 alone suffices because every mask
            // tested in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match those given to updateLiveDataRegistration: 0 for the device, 1 for
        // the status.
        switch (localFieldId) {
            case 0 :
                return onDeviceChanged(fieldId);
            case 1 :
                return onSettingsChanged(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids are the same numbers each setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (42 == variableId) {
            setDeviceLiveData((LiveData<Device>) variable);
        } else if (161 == variableId) {
            setShowSettings((Boolean) variable);
        } else if (189 == variableId) {
            setViewModel((SensorSettingsFragment) variable);
        } else if (63 == variableId) {
            setStatusLiveData((LiveData<DeviceStatus>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowSettings(@Nullable Boolean showSettings) {
        // The Boolean given as showSettings is stored as the unit flag that executeBindings uses
        // to choose Celsius; bit 0x4 then reselects the temperature seek bars (masks 0x14 and
        // 0x15).
        this.useCelsius = showSettings;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    public final boolean onSettingsChanged(int fieldId) {
        // Only fieldId 0 marks the status bit; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SensorSettingsFragment viewModel) {
        // The view model is read only when a callback fires, so changing it needs no view update,
        // and no block in executeBindings tests bit 0x8.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    public final boolean onDeviceChanged(int fieldId) {
        // Works like onSettingsChanged but for the device LiveData, setting bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SensorSettingsFragment viewModel = this.viewModel;

        // Every case skips its call when no view model is set, so input before setViewModel is
        // dropped.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Cases 1–3 come from radioButton5, radioButton7 and radioButton6 and pass
                    // "110", "111" and "01" to setMvrDestination; "111" is the same string
                    // executeBindings compares mvr_param with.
                    viewModel.setMvrDestination("110");
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setMvrDestination("111");
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setMvrDestination("01");
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 4 comes from radioButton3 and stops the recording plan; case 5 from
                    // radioButton4 starts it.
                    viewModel.stopRecordingPlan();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startRecordingPlan();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Cases 6 and 7 come from radioButton and radioButton2 and set motion source
                    // "0" or "1", the values executeBindings reads from motion_source.
                    viewModel.setMotionSource("0");
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setMotionSource("1");
                }
                break;
            }
            case 15: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 15 is the click on motionSourceRadioB.
                    viewModel.openMvrSchedule();
                }
                break;
            }
        }
    }

    @Override
    public final void onCheckedChange(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SensorSettingsFragment viewModel = this.viewModel;

        // Ids 8–14 come, in order, from switchView5, switchView6, switchView, switchView2,
        // switchView7, switchView4 and switchView3.
        switch(sourceId) {
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setMotionDetection(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Ids 9, 10 and 11 share one handler, which receives the button itself and so
                    // can tell the three switches apart.
                    viewModel.onEvriVoToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 10: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEvriVoToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 11: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEvriVoToggled(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 12: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The vox and temperature handlers receive only the new checked state, not the
                    // button.
                    viewModel.setVoxEnabled(callbackArg_1);
                }
                break;
            }
            case 13: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setTempLowEnabled(callbackArg_1);
                }
                break;
            }
            case 14: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setTempHighEnabled(callbackArg_1);
                }
                break;
            }
        }
    }
}
