/*
 * Declares the bound state of a timer and general settings screen. It keeps three TimerSliders,
 * two switches, five radio buttons, an icon, two text views and a container. Its bindables are two
 * GeneralSettingsFragment values, an enabled flag and two LiveData sources. The abstract setters
 * accept those values and also a DeviceViewModel, which has no field here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.settings.DeviceViewModel;
import app.device.settings.GeneralSettingsFragment;

import com.jalbebex.android.app.ui.common.TimerSlider;
import com.jalbebex.sdk.model.device.Device;

public abstract class TimerSettingsBinding extends ViewDataBinding {
    /**
     * mViewModel and mSettingsViewModel share the type GeneralSettingsFragment, and setViewModel
     * takes that type. No setter in this class is named for mSettingsViewModel.
     */
    @Bindable
    public GeneralSettingsFragment mViewModel;
    @NonNull
    public final TimerSlider timerSlider;
    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final AppCompatRadioButton autoRadioButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final Switch alarmSwitch;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final RadioButton radioThree;
    @NonNull
    public final AppCompatRadioButton manualRadioButton;
    @NonNull
    public final TimerSlider timerStartSlider;
    @NonNull
    public final TimerSlider timerEndSlider;
    @Bindable
    public GeneralSettingsFragment mSettingsViewModel;
    /**
     * A boxed Boolean that may be null. Code reading it must not unbox it without a null check.
     */
    @Bindable
    public Boolean mEnabled;
    /**
     * Data binding observes LiveData variables only once the binding has a lifecycle owner.
     * Without one, changes to these two sources do not reach the views.
     */
    @Bindable
    public LiveData<Boolean> mSwitchState;
    @Bindable
    public LiveData<Device> mDeviceLiveData;

    /**
     * The title texts, the divider and modeLayout are accepted but not stored. Only the controls
     * assigned below are reachable as fields.
     */
    public TimerSettingsBinding(Object bindingComponent, View root, int localFieldCount, TextView timerTitleView, TimerSlider timerSlider, TextView toggleTitleView, Switch toggleSwitch, View divider, AppCompatRadioButton autoRadioButton, ImageView iconView, TextView labelView, TextView valueView, Switch alarmSwitch, TextView alarmTitleView, LinearLayout containerLayout, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree, TextView modeTitleView, LinearLayout modeLayout, AppCompatRadioButton manualRadioButton, TextView startTitleView, TimerSlider timerStartSlider, TextView endTitleView, TimerSlider timerEndSlider) {
        super(bindingComponent, root, localFieldCount);
        this.timerSlider = timerSlider;
        this.toggleSwitch = toggleSwitch;
        this.autoRadioButton = autoRadioButton;
        this.iconView = iconView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.alarmSwitch = alarmSwitch;
        this.containerLayout = containerLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.manualRadioButton = manualRadioButton;
        this.timerStartSlider = timerStartSlider;
        this.timerEndSlider = timerEndSlider;
    }

    public abstract void setDeviceLiveData(@Nullable LiveData<Device> deviceLiveData);

    /**
     * DeviceViewModel appears only in this setter, and no field in this class holds it.
     */
    public abstract void setDeviceSettings(@Nullable DeviceViewModel deviceSettings);

    public abstract void setViewModel(@Nullable GeneralSettingsFragment viewModel);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setSwitchState(@Nullable LiveData<Boolean> switchState);
}
