/*
 * Data binding for an app settings screen. It holds final references to the notification, sound
 * and vibration switches, the unit and two other radio buttons, several labels, a radio group and
 * the toolbar. It also has bindable slots for two settings models, the hosting fragment and two
 * Boolean flags. The constructor receives views that are already looked up and hands the binding
 * component, root and local field count to ViewDataBinding before storing them. Setting the
 * bindable slots is left to the abstract setters, so an implementing subclass decides how each
 * value reaches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.settings.AccountSettingsListener;
import app.account.settings.AccountSettingsViewModel;

import com.jalbebex.android.app.ui.dashboard.AppSettingsFragment;

public abstract class AppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchNotify;

  @NonNull
  public final AppCompatRadioButton radioCelsius;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final AppCompatRadioButton radioFahrenheit;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final AppCompatTextView labelThird;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchCompat switchSound;

  @NonNull
  public final AppCompatTextView labelFourth;

  @NonNull
  public final AppCompatTextView labelFifth;

  @NonNull
  public final SwitchCompat switchVibrate;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable slot for the settings model. Its declared type is AccountSettingsListener, and
   * setSettingsViewModel takes that same type and accepts null.
   */
  @Bindable
  public AccountSettingsListener mSettingsViewModel;

  @Bindable
  public AccountSettingsViewModel mPreferenceViewModel;

  /**
   * Boxed Boolean, so besides true and false it can hold null; any code reading mNotifyEnabled or
   * mSoundEnabled has to handle the null case.
   */
  @Bindable
  public Boolean mNotifyEnabled;

  @Bindable
  public Boolean mSoundEnabled;

  @Bindable
  public AppSettingsFragment mSettingsFragment;

  public AppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider2, SwitchCompat notifyToggle, AppCompatTextView titleLabel3,
      AppCompatRadioButton unitCelsius, View divider3, SwitchCompat extraToggle, AppCompatTextView titleLabel2,
      RadioButton buttonFirst, RadioButton buttonSecond, AppCompatTextView label3, View divider4,
      AppCompatTextView label1, AppCompatRadioButton unitFahrenheit, AppCompatTextView label2, View divider,
      AppCompatTextView labelSecond3, View divider5, AppCompatTextView labelSecond2, View divider7,
      SwitchCompat soundToggle, AppCompatTextView titleLabel4, View divider8, AppCompatTextView label4,
      View divider9, SwitchCompat vibrationToggle, AppCompatTextView titleLabel5, RadioGroup unitRadioGroup,
      View divider6, AppCompatTextView subtitle, Toolbar appToolbar) {
    // The superclass call comes first, as Java requires; _localFieldCount tells ViewDataBinding
    // how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchNotify = notifyToggle;
    this.radioCelsius = unitCelsius;
    // Arguments are matched to fields by position in the call, not by name: titleLabel receives
    // titleLabel2 and labelFirst receives label2, so any caller must keep this exact argument
    // order.
    this.titleLabel = titleLabel2;
    this.radioFirst = buttonFirst;
    this.radioSecond = buttonSecond;
    this.radioFahrenheit = unitFahrenheit;
    this.labelFirst = label2;
    // labelSecond takes labelSecond3 and labelThird takes labelSecond2, the reverse of their
    // numeric suffixes.
    this.labelSecond = labelSecond3;
    this.labelThird = labelSecond2;
    // The public divider field holds the divider7 argument, not the argument named divider.
    this.divider = divider7;
    this.switchSound = soundToggle;
    // labelFourth is the view passed as titleLabel4 and labelFifth the one passed as label4.
    this.labelFourth = titleLabel4;
    this.labelFifth = label4;
    this.switchVibrate = vibrationToggle;
    this.radioGroup = unitRadioGroup;
    this.subtitleLabel = subtitle;
    this.toolbar = appToolbar;
  }

  /**
   * Every setter here accepts null, and the implementing subclass decides how a null model,
   * fragment or flag shows up in the views.
   */
  public abstract void setSettingsViewModel(@Nullable AccountSettingsListener settingsViewModel);

  public abstract void setPreferenceViewModel(@Nullable AccountSettingsViewModel preferenceViewModel);

  public abstract void setSettingsFragment(@Nullable AppSettingsFragment settingsFragment);

  public abstract void setNotifyEnabled(@Nullable Boolean notifyEnabled);

  public abstract void setSoundEnabled(@Nullable Boolean soundEnabled);

}
