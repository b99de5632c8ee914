/*
 * Declares the views and bindable inputs for a dialog fragment's layout. The views are header,
 * body and footer text, three further labels, a constraint Group and an action button. The inputs
 * are nullable boxed flags, counts and strings plus the dialog fragment, each supplied through an
 * abstract setter that a concrete subclass implements.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment;

public abstract class FreeTrialProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so
   * showing or hiding that set goes through this one object.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final AppCompatTextView textA;

  @NonNull
  public final AppCompatTextView textB;

  @NonNull
  public final AppCompatTextView textC;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Boxed Boolean and Integer types let each input stay null until it is assigned, which a
   * primitive field could not do.
   */
  @Bindable
  public Boolean showClose;

  @Bindable
  public Boolean freeTrial;

  @Bindable
  public Integer dayCount;

  @Bindable
  public Integer progress;

  @Bindable
  public String price;

  @Bindable
  public String subtitle;

  @Bindable
  public String message;

  @Bindable
  public Boolean showProgress;

  @Bindable
  public FreeTrialProgressDialogFragment dialogFragment;

  /**
   * Only eight of the views passed in are kept; progressText, iconView, dayText, defaultText,
   * caption and backdrop get no field.
   */
  public FreeTrialProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerText, AppCompatTextView bodyText, AppCompatTextView footerText,
      AppCompatTextView progressText, AppCompatImageView iconView, AppCompatTextView dayText,
      Group groupView, AppCompatTextView textA, AppCompatTextView textB,
      AppCompatTextView defaultText, AppCompatTextView textC, AppCompatTextView caption,
      View backdrop, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.groupView = groupView;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.actionButton = actionButton;
  }

  public abstract void setShowClose(@Nullable Boolean showClose);

  public abstract void setFreeTrial(@Nullable Boolean freeTrial);

  public abstract void setDayCount(@Nullable Integer dayCount);

  public abstract void setProgress(@Nullable Integer progress);

  public abstract void setPrice(@Nullable String price);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setMessage(@Nullable String message);

  public abstract void setShowProgress(@Nullable Boolean showProgress);

  public abstract void setDialogFragment(@Nullable FreeTrialProgressDialogFragment dialogFragment);
}
