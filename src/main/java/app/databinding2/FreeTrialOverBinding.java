/*
 * Holds the view references and bindable variables of a data-bound layout whose variables include
 * a FreeTrialOverDialog, and leaves the binding logic to a concrete subclass. The constructor
 * passes the binding component, root view and local field count to ViewDataBinding and stores
 * thirteen of the views it receives in public final fields. Nine nullable variables appear both as
 * public @Bindable fields and as abstract setters, so callers set values through the setters and
 * the subclass decides how each value reaches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.subs.FreeTrialOverDialog;

public abstract class FreeTrialOverBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionView;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView dateView;

  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final AppCompatTextView detailView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView footerView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatButton subscribeButton;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final Group trialGroup;

  @NonNull
  public final AppCompatTextView titleView;

  @Bindable
  public Integer mCountValue;

  @Bindable
  public FreeTrialOverDialog mFreeTrialDialog;

  @Bindable
  public Boolean mHiddenFlag;

  @Bindable
  public Boolean mEnabledFlag;

  @Bindable
  public Integer mNumberValue;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mText;

  @Bindable
  public Boolean mVisibleFlag;

  @Bindable
  public Boolean mShowTrial;

  /**
   * Views arrive by position, in an order that differs from the field order. A subclass must pass
   * them in exactly this parameter sequence, because swapping two views of the same type still
   * compiles but binds the wrong widget.
   */
  public FreeTrialOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView actionView, AppCompatTextView dateView, AppCompatTextView footerView,
      AppCompatTextView titleView, AppCompatImageView iconView, Group trialGroup,
      AppCompatTextView detailView, AppCompatTextView labelView1, AppCompatTextView descriptionView,
      LinearLayout buttonRow, AppCompatTextView labelView2, AppCompatTextView priceView,
      AppCompatImageView closeIcon, AppCompatTextView labelView3, AppCompatTextView labelView4,
      View divider, AppCompatButton freeTrialOverSubscribeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.buttonRow = buttonRow;
    this.closeIcon = closeIcon;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.detailView = detailView;
    this.divider = divider;
    this.footerView = footerView;
    this.iconView = iconView;
    // The subscribeButton field takes the last parameter, not a parameter of the same name.
    this.subscribeButton = freeTrialOverSubscribeButton;
    this.priceView = priceView;
    this.trialGroup = trialGroup;
    this.titleView = titleView;
  }

  /**
   * These setters are abstract here, so how a value reaches the views is defined only by the
   * subclass that implements them.
   */
  public abstract void setFreeTrialDialog(@Nullable FreeTrialOverDialog freeTrialDialog);

  public abstract void setHiddenFlag(@Nullable Boolean hiddenFlag);

  public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

  public abstract void setNumberValue(@Nullable Integer numberValue);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setText(@Nullable String text);

  public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

  public abstract void setShowTrial(@Nullable Boolean showTrial);

  public abstract void setCountValue(@Nullable Integer countValue);
}
