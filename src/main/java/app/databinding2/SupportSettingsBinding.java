/*
 * Exposes three text views and a toolbar from a settings layout, with boxed visibility and enabled
 * flags and the fragment as bindable variables. Four abstract setters feed them. setDevice takes a
 * LiveData of Device that has no field in this class, so holding it is up to the implementing
 * subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.settings.SupportSettingsFragment;
import com.jalbebex.sdk.model.device.Device;

public abstract class SupportSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public Boolean visible;

  @Bindable
  public Boolean enabled;

  @Bindable
  public SupportSettingsFragment fragment;

  /**
   * The dividers are passed in but kept in no field, so only the three labels and the toolbar can
   * be reached from the binding.
   */
  public SupportSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, View dividerTitle, AppCompatTextView subtitleView,
      View dividerSubtitle, AppCompatTextView valueView, View dividerValue, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.toolbar = toolbar;
  }

  public abstract void setDevice(@Nullable LiveData<Device> device);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setFragment(@Nullable SupportSettingsFragment fragment);
}
