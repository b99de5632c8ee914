/*
 * Declares the abstract binding for a free-trial-started dialog, keeping one view reference and
 * one bindable fragment whose setter a subclass implements.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment;

public abstract class FreeTrialBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView okText;

  @Bindable
  public FreeTrialStartedDialogFragment fragment;

  /**
   * Of the five views passed in, only the fourth, okText, is stored; okTxt is a separate argument
   * and is not the view kept here.
   */
  public FreeTrialBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelTxt, AppCompatImageView iconFreeTrial, AppCompatTextView okTxt,
      AppCompatTextView okText, AppCompatTextView textFreeTrialStartedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okText = okText;
  }

  public abstract void setFragment(@Nullable FreeTrialStartedDialogFragment fragment);
}
