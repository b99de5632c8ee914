/*
 * Declares the abstract binding for a do-not-disturb settings screen: view references filled once
 * by the constructor, three bindable variables, and four abstract setters left to a concrete
 * subclass. The constructor is handed every view in layout order, including extra dividers, an
 * arrow icon, a container and a hint text. It keeps sixteen of them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.login.DndViewModel;
import com.jalbebex.android.app.ui.account.DndFragment;

public abstract class DndSettingsBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView startTimeText;

  @NonNull
  public final AppCompatTextView endTimeText;

  @NonNull
  public final AppCompatTextView daysText;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView enableText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchCompat dndSwitch;

  @NonNull
  public final AppCompatTextView repeatText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final View divider;

  /**
   * None of the bindable fields is written in this class, so each stays null until something
   * outside it assigns it.
   */
  @Bindable
  public DndViewModel viewModel;

  @Bindable
  public LiveData<Boolean> enabledState;

  @Bindable
  public DndFragment fragment;

  /**
   * Only the first divider parameter is stored in the divider field; divider2, divider3 and
   * divider4 are dropped, as are arrowIcon, enableContainer and hintText. The two SwitchCompat
   * parameters differ only by position, so their order must match the caller's or enableSwitch and
   * dndSwitch trade places.
   */
  public DndSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, View divider, View divider2, AppCompatTextView startTimeText,
      AppCompatImageView arrowIcon, AppCompatTextView endTimeText, AppCompatTextView daysText,
      AppCompatTextView label, View enableContainer, AppCompatTextView enableText,
      AppCompatImageView iconView, View divider3, AppCompatTextView hintText,
      SwitchCompat enableSwitch, AppCompatTextView subtitleText, AppCompatTextView summaryText,
      AppCompatTextView descriptionText, Toolbar toolbar, View divider4, SwitchCompat dndSwitch,
      AppCompatTextView repeatText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.daysText = daysText;
    this.label = label;
    this.enableText = enableText;
    this.iconView = iconView;
    this.enableSwitch = enableSwitch;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
    this.dndSwitch = dndSwitch;
    this.repeatText = repeatText;
    this.footerText = footerText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable DndViewModel viewModel);

  public abstract void setEnabledState(@Nullable LiveData<Boolean> enabledState);

  public abstract void setFragment(@Nullable DndFragment fragment);

  /**
   * setAlarmCount has no backing bindable field in this class; any state it keeps belongs to the
   * implementing subclass.
   */
  public abstract void setAlarmCount(@Nullable LiveData<Integer> alarmCount);
}
