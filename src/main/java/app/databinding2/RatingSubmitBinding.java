/*
 * Declares the abstract binding base for a rating submit layout, with two @Bindable variables and
 * a reference to the submit button.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.feedback.AppRatingContract;

import com.google.android.material.chip.ChipGroup;
import com.jalbebex.android.app.ui.apprating.RatingMode;

public abstract class RatingSubmitBinding extends ViewDataBinding {
  @Bindable
  public RatingMode ratingMode;
  @Bindable
  public AppRatingContract ratingListener;
  @NonNull
  public final Button submitButton;

  /**
   * Of the three views passed in, only submitButton is kept; the chip group and text view reach no
   * field.
   */
  public RatingSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ChipGroup chipGroup, Button submitButton, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
  }
}
