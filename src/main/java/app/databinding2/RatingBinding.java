/*
 * Abstract binding for an app rating prompt. It exposes title, summary, positive, negative and
 * rating text views, and three bindable inputs: rating info from AppRatingContract, a RatingType
 * and an Integer count. A concrete subclass implements the three setters that apply these inputs
 * to the views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.apprating.RatingType;

import app.rating.feedback.AppRatingContract;

public abstract class RatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView positiveButton;

  @NonNull
  public final AppCompatTextView negativeButton;

  @NonNull
  public final AppCompatTextView ratingText;

  @Bindable
  public AppRatingContract ratingInfo;

  @Bindable
  public RatingType ratingType;

  @Bindable
  public Integer count;

  /**
   * Each of the five views passed in is kept in a final field. The three bindable fields start out
   * null.
   */
  public RatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView summaryText, AppCompatTextView positiveButton,
      AppCompatTextView negativeButton, AppCompatTextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.ratingText = ratingText;
  }

  public abstract void setRatingInfo(@Nullable AppRatingContract ratingInfo);

  public abstract void setRatingType(@Nullable RatingType ratingType);

  public abstract void setCount(@Nullable Integer count);
}
