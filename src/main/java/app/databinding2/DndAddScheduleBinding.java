/*
 * Declares typed view references and bindable variables for a screen with a switch, a toolbar and
 * a column of text labels. A concrete subclass must implement the three setters, and value
 * tracking and rebinding are left to it. A caller builds the subclass from the inflated views,
 * then supplies the enabled flag, the view model and the fragment through those setters. Nothing
 * here reads those variables back or writes them into views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.login.DndViewModel;
import com.jalbebex.android.app.ui.account.DndAddScheduleFragment;

public abstract class DndAddScheduleBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final AppCompatTextView hintLabel;

  @NonNull
  public final AppCompatTextView valueLabel;

  @NonNull
  public final AppCompatTextView actionLabel;

  @NonNull
  public final AppCompatTextView detailLabel;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final AppCompatTextView noteLabel;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView timeLabel;

  @NonNull
  public final AppCompatTextView repeatLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held as LiveData so a view can follow later changes. ViewDataBinding only observes LiveData
   * once a lifecycle owner has been set on the binding.
   */
  @Bindable
  public LiveData<Boolean> enabled;

  @Bindable
  public DndViewModel viewModel;

  @Bindable
  public DndAddScheduleFragment fragment;

  /**
   * Receives the layout's views but keeps only those with a public field. The dividers, the
   * guideline and the focus, priority, end date, end time and repeat-all labels are passed in but
   * not stored.
   */
  public DndAddScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchView, View dividerTop, View dividerBottom, AppCompatTextView titleLabel,
      AppCompatTextView subtitleLabel, AppCompatTextView hintLabel, AppCompatTextView valueLabel,
      AppCompatTextView actionLabel, AppCompatTextView detailLabel,
      AppCompatTextView footerLabel, AppCompatTextView focusLabel, View dividerFocus,
      AppCompatTextView noteLabel, AppCompatTextView priorityLabel, View dividerPriority,
      Guideline guideline, AppCompatTextView statusLabel, AppCompatTextView dateLabel,
      AppCompatTextView timeLabel, AppCompatTextView endDateLabel, AppCompatTextView endTimeLabel,
      AppCompatTextView repeatLabel, AppCompatTextView repeatAllLabel, View dividerRepeat,
      Toolbar toolbar, View dividerContent) {
    // Hands the local field count to ViewDataBinding, which sizes its table of observed values
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.hintLabel = hintLabel;
    this.valueLabel = valueLabel;
    this.actionLabel = actionLabel;
    this.detailLabel = detailLabel;
    this.footerLabel = footerLabel;
    this.noteLabel = noteLabel;
    this.statusLabel = statusLabel;
    this.dateLabel = dateLabel;
    this.timeLabel = timeLabel;
    this.repeatLabel = repeatLabel;
    this.toolbar = toolbar;
  }

  public abstract void setEnabled(@Nullable LiveData<Boolean> enabled);

  public abstract void setViewModel(@Nullable DndViewModel viewModel);

  public abstract void setFragment(@Nullable DndAddScheduleFragment fragment);
}
