/*
 * Holds the views of a device sensor settings screen: switches, seek bars, radio buttons, timer
 * sliders and labels. It also holds bindable LiveData for the device and its status, a
 * SensorSettingsFragment in the viewModel slot, and a showSettings flag. The constructor stores
 * most views under their positional names, then stores twelve of them a second time in alias
 * fields, so two names reach one view. Bindable values arrive through the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.device.settings.SensorSettingsFragment;
import app.evrivo.viewmodel.DeviceStatus;

import com.jalbebex.android.app.ui.common.TimerSlider;
import com.jalbebex.sdk.model.device.Device;

public abstract class DeviceSettingsBinding extends ViewDataBinding {
	@Bindable
	public LiveData<Device> deviceLiveData;
	/**
	 * The declared type is the fragment class itself, so whatever is bound as the view model is a
	 * SensorSettingsFragment instance.
	 */
	@Bindable
	public SensorSettingsFragment viewModel;
	@Bindable
	public LiveData<DeviceStatus> statusLiveData;
	/**
	 * Boxed Boolean, so it may be null as well as true or false.
	 */
	@Bindable
	public Boolean showSettings;
	@NonNull
	public final View divider2;
	@NonNull
	public final TextView textView;
	@NonNull
	public final Switch switchView;
	@NonNull
	public final TextView textView2;
	@NonNull
	public final Switch switchView2;
	@NonNull
	public final SeekBar seekBar;
	@NonNull
	public final Switch switchView3;
	@NonNull
	public final TextView textView3;
	@NonNull
	public final SeekBar seekBar2;
	@NonNull
	public final TextView textView4;
	@NonNull
	public final Switch switchView4;
	@NonNull
	public final TextView textView5;
	@NonNull
	public final RadioButton radioButton;
	@NonNull
	public final TextView textView7;
	@NonNull
	public final Switch switchView5;
	@NonNull
	public final TextView textView8;
	@NonNull
	public final TimerSlider timerSlider;
	@NonNull
	public final TextView textView9;
	@NonNull
	public final LinearLayout linearLayout;
	@NonNull
	public final TextView textView10;
	@NonNull
	public final LinearLayout linearLayout2;
	@NonNull
	public final RadioButton radioButton2;
	@NonNull
	public final RadioButton radioButton3;
	@NonNull
	public final RadioButton radioButton4;
	@NonNull
	public final LinearLayout linearLayout3;
	@NonNull
	public final TextView textView11;
	@NonNull
	public final RadioButton radioButton5;
	@NonNull
	public final RadioButton radioButton6;
	@NonNull
	public final RadioButton radioButton7;
	@NonNull
	public final TextView textView12;
	@NonNull
	public final TextView textView13;
	@NonNull
	public final Switch switchView6;
	@NonNull
	public final TextView textView14;
	@NonNull
	public final Switch switchView7;
	@NonNull
	public final TextView textView15;
	/**
	 * Same object as secondTimerSlider; both come from the timerSlider2 parameter.
	 */
	@NonNull
	public final TimerSlider timerSlider2;
	// Names the fragment uses for the views above (high/low temperature, motion source, recording
	// plan and recording destination controls).
	@NonNull
	public final TimerSlider secondTimerSlider;
	/**
	 * secondaryLabel is textView3 and quaternaryLabel is textView4; no other label aliases exist.
	 */
	@NonNull
	public final TextView secondaryLabel;
	@NonNull
	public final TextView quaternaryLabel;
	/**
	 * primarySeekBar is seekBar and secondarySeekBar is seekBar2, so setting a change listener
	 * through one name replaces a listener set through the other.
	 */
	@NonNull
	public final SeekBar primarySeekBar;
	@NonNull
	public final SeekBar secondarySeekBar;
	/**
	 * firstRadio is radioButton, and scheduleRadio, secondRadio and thirdRadio are radioButton2,
	 * radioButton3 and radioButton4 in that order, so scheduleRadio comes before secondRadio.
	 */
	@NonNull
	public final RadioButton firstRadio;
	@NonNull
	public final RadioButton scheduleRadio;
	@NonNull
	public final RadioButton secondRadio;
	@NonNull
	public final RadioButton thirdRadio;
	/**
	 * modeRadioOne through modeRadioThree are radioButton5 through radioButton7.
	 */
	@NonNull
	public final RadioButton modeRadioOne;
	@NonNull
	public final RadioButton modeRadioTwo;
	@NonNull
	public final RadioButton modeRadioThree;
	/**
	 * divider and textView6 are accepted but not stored, while divider2 is kept. Many arguments
	 * share the TextView, Switch or RadioButton type, so a swapped pair compiles silently.
	 */
	public DeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, View divider2, TextView textView, Switch switchView, TextView textView2, Switch switchView2, SeekBar seekBar, Switch switchView3, TextView textView3, SeekBar seekBar2, TextView textView4, Switch switchView4, TextView textView5, RadioButton radioButton, TextView textView6, TextView textView7, Switch switchView5, TextView textView8, TimerSlider timerSlider, TextView textView9, LinearLayout linearLayout, TextView textView10, LinearLayout linearLayout2, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, LinearLayout linearLayout3, TextView textView11, RadioButton radioButton5, RadioButton radioButton6, RadioButton radioButton7, TextView textView12, TextView textView13, Switch switchView6, TextView textView14, Switch switchView7, TextView textView15, TimerSlider timerSlider2) {
		super(_bindingComponent, _root, _localFieldCount);
		this.divider2 = divider2;
		this.textView = textView;
		this.switchView = switchView;
		this.textView2 = textView2;
		this.switchView2 = switchView2;
		this.seekBar = seekBar;
		this.switchView3 = switchView3;
		this.textView3 = textView3;
		this.seekBar2 = seekBar2;
		this.textView4 = textView4;
		this.switchView4 = switchView4;
		this.textView5 = textView5;
		this.radioButton = radioButton;
		this.textView7 = textView7;
		this.switchView5 = switchView5;
		this.textView8 = textView8;
		this.timerSlider = timerSlider;
		this.textView9 = textView9;
		this.linearLayout = linearLayout;
		this.textView10 = textView10;
		this.linearLayout2 = linearLayout2;
		this.radioButton2 = radioButton2;
		this.radioButton3 = radioButton3;
		this.radioButton4 = radioButton4;
		this.linearLayout3 = linearLayout3;
		this.textView11 = textView11;
		this.radioButton5 = radioButton5;
		this.radioButton6 = radioButton6;
		this.radioButton7 = radioButton7;
		this.textView12 = textView12;
		this.textView13 = textView13;
		this.switchView6 = switchView6;
		this.textView14 = textView14;
		this.switchView7 = switchView7;
		this.textView15 = textView15;
		this.timerSlider2 = timerSlider2;
		// The alias assignments read the constructor parameters rather than the fields, so each
		// alias and its original point to the same view; changing the source of one without the
		// other would split them.
		this.secondTimerSlider = timerSlider2;
		this.secondaryLabel = textView3;
		this.quaternaryLabel = textView4;
		this.primarySeekBar = seekBar;
		this.secondarySeekBar = seekBar2;
		this.firstRadio = radioButton;
		this.scheduleRadio = radioButton2;
		this.secondRadio = radioButton3;
		this.thirdRadio = radioButton4;
		this.modeRadioOne = radioButton5;
		this.modeRadioTwo = radioButton6;
		this.modeRadioThree = radioButton7;
	}

	/**
	 * The setters take nullable values, matching the bindable fields above.
	 */
	public abstract void setDeviceLiveData(@Nullable LiveData<Device> dl);

	public abstract void setViewModel(@Nullable SensorSettingsFragment vm);

	public abstract void setShowSettings(@Nullable Boolean s);

	public abstract void setStatusLiveData(@Nullable LiveData<DeviceStatus> dl);
}
