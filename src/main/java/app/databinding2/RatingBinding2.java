/*
 * Declares the abstract binding for an app-rating view: it stores the OK button and exposes a
 * RatingMode and an AppRatingContract as bindable variables set through abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.feedback.AppRatingContract;
import com.jalbebex.android.app.ui.apprating.RatingMode;

public abstract class RatingBinding2 extends ViewDataBinding {
  @NonNull
  public final Button okButton;

  @Bindable
  public RatingMode ratingMode;

  @Bindable
  public AppRatingContract ratingHandler;

  /**
   * aboutTitle and appVersionTxt are accepted but not stored.
   */
  public RatingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button okButton, TextView aboutTitle, TextView appVersionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
  }

  public abstract void setRatingMode(@Nullable RatingMode ratingMode);

  public abstract void setRatingHandler(@Nullable AppRatingContract ratingHandler);
}
