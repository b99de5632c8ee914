/*
 * Binds a camera settings screen. A device LiveData drives the brightness, bitrate and volume
 * sliders, two switches and the blink LED row. A Boolean LiveData and an enabled flag choose the
 * text colors of the two flicker buttons. Each setter stores its variable, sets its bit in
 * mDirtyFlags and requests a rebind, and LiveData changes reach onFieldChange and set the same
 * bits; executeBindings then takes and clears the flags and refreshes only the views whose bits
 * were set. Input flows the other way: the listeners carry a source id, and onClick2 or
 * onCheckedChange turns it into a call on the fragment held in mViewModel.
 */
package app.databinding2;

import android.widget.TextView;
import app.databinding.listeners.ClickListener;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.common.TimerSlider;
import com.jalbebex.sdk.model.device.Device;
import com.hubbleconnected.hubbleready.R;

import app.api.DeviceUtils;
import app.callbacks.ViewUtils;

public class CameraSettingsBinding extends TimerSettingsBinding implements app.databinding.listeners.ClickListener.ClickCallback, app.databinding.listeners.CheckedChangeListener.CheckedChangeCallback {
    /**
     * Text view that gets the 60 flicker click listener and one of the two computed flicker text
     * colors.
     */
    public final TextView ledFlicker60Button;

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each given a fixed slot from 14 to 22;
     * slots 0 to 13 hold the root and the views found by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.ceiling_mount_label, 14);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.night_vision_label, 15);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.night_vision_radio_group, 16);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.divider1, 17);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.brightness_label, 18);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.volume_label, 19);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.video_quality_label, 20);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.led_flicker_label, 21);
        sViewsWithIds.put(com.hubbleconnected.hubbleready.R.id.led_flicker_switch, 22);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener ledFlickerInfoClickListener;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener blinkLedCheckedListener;
    @Nullable
    public final android.view.View.OnClickListener ledFlicker50ClickListener;
    @Nullable
    public final android.view.View.OnClickListener ledFlicker60ClickListener;
    @Nullable
    public final android.view.View.OnClickListener nightVision1ClickListener;
    @Nullable
    public final android.view.View.OnClickListener nightVision0ClickListener;
    @Nullable
    public final android.view.View.OnClickListener nightVision2ClickListener;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener flipUpCheckedListener;
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns 23 slots, with index 0 as the root
     * scroll view, and the private constructor then casts them to their view types.
     */
    public CameraSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CameraSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData registrations, slots 0 and 1, that onFieldChange routes.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[18]
            , (com.jalbebex.android.app.ui.common.TimerSlider) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Switch) bindings[1]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (com.jalbebex.android.app.ui.common.TimerSlider) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (com.jalbebex.android.app.ui.common.TimerSlider) bindings[9]
            );
        this.ledFlicker60Button = (android.widget.TextView) bindings[15];
        // Clears the binding tags that mapBindings used to find these views, so the views are left
        // with empty tags.
        this.timerSlider.setTag(null);
        this.toggleSwitch.setTag(null);
        this.autoRadioButton.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.alarmSwitch.setTag(null);
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.radioOne.setTag(null);
        this.radioTwo.setTag(null);
        this.radioThree.setTag(null);
        this.ledFlicker60Button.setTag(null);
        this.timerStartSlider.setTag(null);
        this.timerEndSlider.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        ledFlickerInfoClickListener = new app.databinding.listeners.ClickListener(this, 6);
        // Each listener carries a source id that routes its event back into this class: ids 1 and
        // 2 go to onCheckedChange and 3 to 8 go to onClick2. These ids must stay in step with the
        // case labels in those methods.
        blinkLedCheckedListener = new app.databinding.listeners.CheckedChangeListener(this, 2);
        ledFlicker50ClickListener = new app.databinding.listeners.ClickListener(this, 7);
        ledFlicker60ClickListener = new app.databinding.listeners.ClickListener(this, 8);
        nightVision1ClickListener = new app.databinding.listeners.ClickListener(this, 4);
        nightVision0ClickListener = new app.databinding.listeners.ClickListener(this, 3);
        nightVision2ClickListener = new app.databinding.listeners.ClickListener(this, 5);
        flipUpCheckedListener = new app.databinding.listeners.CheckedChangeListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets every view and attaches
        // every listener.
        invalidateAll();
    }

    /**
     * Replaces all flags with the single all bit 0x20. The masks tested on entry to
     * executeBindings (0x22, 0x31 and 0x20) each include it, so one pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit remains, whether or not a mask reads it; executeBindings clears
     * them all at once.
     */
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
     * Dispatches a value by its generated variable id to the matching setter. An unlisted id
     * returns false, so the caller can tell this layout has no such variable. The cast is
     * unchecked, so a value of the wrong class fails here with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setSwitchState((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (42 == variableId) {
            setDeviceLiveData((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device>) variable);
        }
        else if (41 == variableId) {
            setViewModel((app.device.settings.GeneralSettingsFragment) variable);
        }
        else if (265 == variableId) {
            setDeviceSettings((app.account.settings.DeviceViewModel) variable);
        }
        else if (195 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwitchState(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> SwitchState) {
        // Moves the observer at local slot 0 to the new LiveData, so its later changes arrive at
        // onFieldChange with localFieldId 0; bit 0x1 then feeds the text color branch.
        updateLiveDataRegistration(0, SwitchState);
        this.mSwitchState = SwitchState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setDeviceLiveData(@Nullable androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> DeviceLiveData) {
        // Same as for the switch state, but at slot 1 with bit 0x2, which feeds the device block
        // of executeBindings through mask 0x22.
        updateLiveDataRegistration(1, DeviceLiveData);
        this.mDeviceLiveData = DeviceLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * No observer is registered for the fragment, because only the callbacks read it. Bit 0x4 is
     * in no mask of executeBindings, so setting the fragment updates no view.
     */
    @Override
    public void setViewModel(@Nullable app.device.settings.GeneralSettingsFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is part of mask 0x31, so a new value recomputes both flicker text colors; a null
     * value unboxes to false there.
     */
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setDeviceSettings(@Nullable app.account.settings.DeviceViewModel DeviceSettings) {
    }

    /**
     * Routes a change from an observed LiveData by its slot: 0 is the switch state and 1 is the
     * device. Any other slot returns false, and no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchState(fieldId);
            case 1 :
                return onChangeDeviceLiveData(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, sets bit 0x1; any other id returns false and leaves
     * the flags as they are.
     */
    public final boolean onChangeSwitchState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeSwitchState, applied to the device LiveData and bit 0x2.
     */
    public final boolean onChangeDeviceLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // sets fresh bits for the next pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // status
        LiveData<java.lang.Boolean> status = mSwitchState;
        // deviceLiveData
        LiveData<Device> deviceLiveData = mDeviceLiveData;
        // enabled
        java.lang.Boolean enabled = mEnabled;
        // deviceLiveData.getValue().getBitRateInterval()
        int bitRateInterval;
        // deviceLiveData.getValue().supportBlinkLEDSetting()
        boolean supportBlinkLEDSetting;
        // deviceLiveData.getValue().getBrightnessLevels()
        int brightnessLevels;
        // deviceLiveData.getValue().getBitrateIntervalValues(context)
        java.lang.String[] bitrateIntervalValues;
        // device settings "br", "vl" and "bit"
        java.lang.String brightnessValue;
        java.lang.String volumeValue;
        java.lang.String bitrateValue;
        // device settings "cm" and "bl" equal "1"
        boolean ceilingMountChecked;
        boolean blinkLedChecked;

        // Mask 0x22 means the device or all. A null LiveData or a null current value gives counts
        // of 0, a false support flag and a null values array, and the setting lookups are still
        // called with the null device.
        if ((dirtyFlags & 0x22L) != 0) {
                // deviceLiveData.getValue()
                Device deviceLiveDataValue = null;
                if (deviceLiveData != null) {
                    // read deviceLiveData.getValue()
                    deviceLiveDataValue = deviceLiveData.getValue();
                }
                if (deviceLiveDataValue != null) {
                    bitRateInterval = deviceLiveDataValue.getBitRateInterval();
                    supportBlinkLEDSetting = deviceLiveDataValue.supportBlinkLEDSetting();
                    brightnessLevels = deviceLiveDataValue.getBrightnessLevels();
                    bitrateIntervalValues = deviceLiveDataValue.getBitrateIntervalValues(getRoot().getContext());
                }
                else {
                    bitRateInterval = 0;
                    supportBlinkLEDSetting = false;
                    brightnessLevels = 0;
                    bitrateIntervalValues = null;
                }
                java.lang.String ceilingMountValue = DeviceUtils.getDeviceSettingValue(deviceLiveDataValue, "cm");
                brightnessValue = DeviceUtils.getDeviceSettingValue(deviceLiveDataValue, "br");
                java.lang.String blinkLedValue = DeviceUtils.getDeviceSettingValue(deviceLiveDataValue, "bl");
                volumeValue = DeviceUtils.getDeviceSettingValue(deviceLiveDataValue, "vl");
                bitrateValue = DeviceUtils.getDeviceSettingValue(deviceLiveDataValue, "bit");
                // A switch is checked only for the exact string "1". A null value, "0", "true" or
                // any other string leaves it unchecked.
                ceilingMountChecked = ceilingMountValue != null ? ceilingMountValue.equals("1") : false;
                blinkLedChecked = blinkLedValue != null ? blinkLedValue.equals("1") : false;
        }
        else {
                bitrateValue = null;
                blinkLedChecked = false;
                volumeValue = null;
                bitRateInterval = 0;
                supportBlinkLEDSetting = false;
                brightnessValue = null;
                ceilingMountChecked = false;
                brightnessLevels = 0;
                bitrateIntervalValues = null;
        }
        // Mask 0x31 covers the status, enabled and all bits. The branch bits added here steer the
        // next block: true adds 0x800 and 0x2000, and false adds 0x400 and 0x1000. Only the second
        // pair is in mask 0x1400, so the switch state is read only when enabled is not true.
        long enabledDirtyFlags = dirtyFlags & 0x31L;
        // enabled == true
        boolean enabledValue;
        if (enabledDirtyFlags != 0) {
                // safeUnbox turns a null enabled into false, so a missing value takes the
                // status-driven colors.
                enabledValue = ViewDataBinding.safeUnbox(enabled);
            if (enabledDirtyFlags != 0) {
                if (enabledValue) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                }
                else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                }
            }
        }
        else {
                enabledValue = false;
        }
        // text colors picked by the switch state, used while enabled is not true
        int ledFlicker60StatusColor;
        int ledFlicker50StatusColor;
        // Example with enabled false and status true: 0x400 gives the 60 button white, and 0x1000
        // with statusOff false gives the 50 button black_3. Status false swaps the two colors, so
        // one button is always white and the other black_3.
        if ((dirtyFlags & 0x1400L) != 0) {
                // status.getValue()
                boolean statusValue = ViewDataBinding.safeUnbox(status != null ? status.getValue() : null);
            if ((dirtyFlags & 0x400L) != 0) {
                    dirtyFlags |= statusValue ? 0x200L : 0x100L;
            }
                ledFlicker60StatusColor = (dirtyFlags & 0x400L) != 0
                        ? ViewDataBinding.getColorFromResource(this.ledFlicker60Button, !statusValue ? R.color.black_3 : R.color.white) : 0;
                long statusOffDirtyFlags = dirtyFlags & 0x1000L;
            if (statusOffDirtyFlags != 0) {
                    boolean statusOff = !statusValue;
                if (statusOffDirtyFlags != 0) {
                        dirtyFlags |= statusOff ? 0x80L : 0x40L;
                }
                    ledFlicker50StatusColor = statusOff ? ViewDataBinding.getColorFromResource(this.autoRadioButton, R.color.white)
                            : ViewDataBinding.getColorFromResource(this.autoRadioButton, R.color.black_3);
            }
            else {
                    ledFlicker50StatusColor = 0;
            }
        }
        else {
                ledFlicker50StatusColor = 0;
                ledFlicker60StatusColor = 0;
        }
        // Uses the same mask as enabled. When enabled is true, both buttons get black_3 and the
        // switch state is ignored; otherwise the status colors computed above are used.
        long textColorDirtyFlags = dirtyFlags & 0x31L;
        int ledFlicker60TextColor;
        int ledFlicker50TextColor;
        if (textColorDirtyFlags != 0) {
                ledFlicker60TextColor = enabledValue ? ViewDataBinding.getColorFromResource(this.ledFlicker60Button, R.color.black_3) : ledFlicker60StatusColor;
                ledFlicker50TextColor = enabledValue ? ViewDataBinding.getColorFromResource(this.autoRadioButton, R.color.black_3) : ledFlicker50StatusColor;
        }
        else {
                ledFlicker50TextColor = 0;
                ledFlicker60TextColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

            TimerSlider brightnessSlider = this.timerSlider;
            // The stored brightness counts from 1 and the slider position from 0, so "3" becomes
            // 2. An empty or null value leaves the slider unchanged, and text that is not a whole
            // number is only logged.
            if (!TextUtils.isEmpty(brightnessValue)) {
                try {
                    brightnessSlider.setTimer(java.lang.Integer.valueOf(brightnessValue).intValue() - 1);
                }
                catch (java.lang.NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // With no device the item count becomes 0.
            this.timerSlider.setItemSize(brightnessLevels);
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, ceilingMountChecked);
            // The three blink LED views follow supportBlinkLEDSetting, which is false when there
            // is no device.
            ViewUtils.setVisible(this.labelView, supportBlinkLEDSetting);
            ViewUtils.setVisible(this.valueView, supportBlinkLEDSetting);
            ViewUtils.setVisible(this.alarmSwitch, supportBlinkLEDSetting);
            CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, blinkLedChecked);
            this.timerStartSlider.setItemSize(bitRateInterval);
            TimerSlider bitrateSlider = this.timerStartSlider;
            // The slider takes the position of the stored bitrate in the device's offered values.
            // With values {"256", "512", "1024"} and a stored "512", the index is 1; a value not
            // in the list falls back to 0.
            if (!TextUtils.isEmpty(bitrateValue)) {
                // position of the stored bitrate among the offered values, the first one when it is not offered
                int bitrateIndex = 0;
                while (bitrateIndex < bitrateIntervalValues.length && !bitrateIntervalValues[bitrateIndex].equals(bitrateValue)) {
                    bitrateIndex++;
                }
                if (bitrateIndex >= bitrateIntervalValues.length) {
                    bitrateIndex = 0;
                }
                bitrateSlider.setTimer(bitrateIndex);
            }
            TimerSlider volumeSlider = this.timerEndSlider;
            // Same 1-based conversion as brightness: a stored "1" puts the volume slider at 0.
            if (!TextUtils.isEmpty(volumeValue)) {
                try {
                    volumeSlider.setTimer(java.lang.Integer.valueOf(volumeValue).intValue() - 1);
                }
                catch (java.lang.NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Listeners are attached only on a full invalidation. They are final objects, so later
        // passes have nothing to reattach.
        if ((dirtyFlags & 0x20L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, flipUpCheckedListener, null);
            this.autoRadioButton.setOnClickListener(ledFlicker50ClickListener);
            this.iconView.setOnClickListener(ledFlickerInfoClickListener);
            CompoundButtonBindingAdapter.setListeners(this.alarmSwitch, blinkLedCheckedListener, null);
            this.radioOne.setOnClickListener(nightVision0ClickListener);
            this.radioTwo.setOnClickListener(nightVision2ClickListener);
            this.radioThree.setOnClickListener(nightVision1ClickListener);
            this.ledFlicker60Button.setOnClickListener(ledFlicker60ClickListener);
        }
        // The colors are written only when mask 0x31 was dirty, so the zero placeholders set above
        // never reach the views.
        if (textColorDirtyFlags != 0) {

            this.autoRadioButton.setTextColor(ledFlicker50TextColor);
            this.ledFlicker60Button.setTextColor(ledFlicker60TextColor);
        }
    }
    // callback impls
    @Override
    public final void onCheckedChange(int sourceId , android.widget.CompoundButton button, boolean isChecked) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 1 is the ceiling mount switch that is checked from setting "cm", and its new
            // state goes to setFlipUp. Every callback here does nothing while no fragment is set.
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                app.device.settings.GeneralSettingsFragment fragment = mViewModel;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.setFlipUp(isChecked);
                }
                break;
            }
            // Source 2 is the blink LED switch that is checked from setting "bl".
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                app.device.settings.GeneralSettingsFragment fragment1 = mViewModel;



                fragmentJavaLangObjectNull = (fragment1) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment1.setBlinkLed(isChecked);
                }
                break;
            }
        }
    }
    @Override
    public final void onClick2(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        app.device.settings.GeneralSettingsFragment fragment = mViewModel;



        // mViewModel is read once per event, so a fragment set after binding takes effect without
        // a rebind. Ids 3 to 5 pass night vision "0", "1" and "2", 6 shows the flicker info, and 7
        // and 8 pass flicker "50" and "60".
        fragmentJavaLangObjectNull = (fragment) != (null);
        switch(sourceId) {
            case 3: {
                if (fragmentJavaLangObjectNull) {

                    fragment.setNightVision("0");
                }
                break;
            }
            // executeBindings attaches source 4 to radioThree and source 5 to radioTwo.
            case 4: {
                if (fragmentJavaLangObjectNull) {

                    fragment.setNightVision("1");
                }
                break;
            }
            case 5: {
                if (fragmentJavaLangObjectNull) {

                    fragment.setNightVision("2");
                }
                break;
            }
            case 6: {
                if (fragmentJavaLangObjectNull) {

                    fragment.showLedFlickerInfo();
                }
                break;
            }
            case 7: {
                if (fragmentJavaLangObjectNull) {

                    fragment.setLedFlicker("50");
                }
                break;
            }
            case 8: {
                if (fragmentJavaLangObjectNull) {

                    fragment.setLedFlicker("60");
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: status
        0x2L: deviceLiveData
        0x4L: viewModel
        0x10L: enabled
        0x20L: all
        0x40L - 0x2000L: branches on enabled and status
    flag mapping end*/
}
