/*
 * Declares the abstract binding for a device-settings layout: final references to the views it
 * keeps, plus six bindable variables whose setters a concrete subclass must supply. The
 * constructor receives every view from the layout in a fixed order but stores only some of them;
 * the rest are accepted and dropped. Three boolean helpers at the end pass primitive values on to
 * the boxed setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.device.settings.DeviceSettingsFragment2;
import com.jalbebex.sdk.model.device.Device;

public abstract class DeviceSettingsBinding3 extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final View divider;

  @NonNull
  public final View container;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View deviceIcon;

  /**
   * Nothing in this class assigns the bindable fields, so each one starts as null and changes only
   * when code outside this class writes it.
   */
  @Bindable
  public Boolean isVisible;

  @Bindable
  public Boolean isEditable;

  @Bindable
  public String title;

  @Bindable
  public DeviceSettingsFragment2 viewModel;

  @Bindable
  public Boolean isSaving;

  @Bindable
  public LiveData<Device> device;

  /**
   * Parameter order must match the order in which the caller passes views. Several parameters
   * share a type (TextView, View), so swapping two of them still compiles but stores the wrong
   * view in a field. requiredText, the spacer views and the label texts are accepted but not
   * stored.
   */
  public DeviceSettingsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, TextView requiredText, View spacer1, View spacer2, View spacer3,
      View spacer4, View spacer5, View divider, View spacer6, View spacer7, View container,
      View deviceIcon, ImageButton backButton, TextView titleText, TextView subtitleText,
      TextView labelText1, TextView statusText, TextView labelText2, TextView nameText,
      TextView labelText3, TextView valueText, TextView labelText4, RelativeLayout contentLayout,
      TextView actionText, TextView hintText, TextView detailText, TextView summaryText,
      TextView footerText1, TextView footerText2, ImageButton closeButton, TextView saveText,
      TextView cancelText, TextView helpText) {
    // _localFieldCount is passed straight to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.nameText = nameText;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.closeButton = closeButton;
    this.saveText = saveText;
    this.cancelText = cancelText;
    this.helpText = helpText;
    this.divider = divider;
    this.container = container;
    this.backButton = backButton;
    this.deviceIcon = deviceIcon;
  }

  /**
   * Each abstract setter takes a nullable value; what a null does to the views is left to the
   * implementing subclass.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  public abstract void setIsEditable(@Nullable Boolean isEditable);

  public abstract void setTitle(@Nullable String title);

  public abstract void setViewModel(@Nullable DeviceSettingsFragment2 viewModel);

  public abstract void setIsSaving(@Nullable Boolean isSaving);

  public abstract void setDevice(@Nullable LiveData<Device> device);

  /**
   * Autoboxing means these three helpers never pass null, so they cannot clear a value; to set
   * null, call setIsSaving, setIsEditable or setIsVisible directly.
   */
  public void setSaving(boolean saving) { setIsSaving(saving); }

  public void setEditable(boolean editable) { setIsEditable(editable); }

  public void setVisible(boolean visible) { setIsVisible(visible); }
}
