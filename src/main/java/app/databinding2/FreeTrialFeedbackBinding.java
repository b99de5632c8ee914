/*
 * Data binding for a free-trial feedback dialog. It holds a free-text input, a title, five radio
 * buttons inside a radio group and a submit button, with bindable slots for the dialog and a
 * feedbackEnabled flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.subs.FreeTrialFeedbackDialog;

public abstract class FreeTrialFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText feedbackInput;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioFour;

  @NonNull
  public final RadioButton radioFive;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Boxed Boolean, so null is a third state besides true and false; setFeedbackEnabled accepts
   * null.
   */
  @Bindable
  public Boolean mFeedbackEnabled;

  @Bindable
  public FreeTrialFeedbackDialog mDialog;

  public FreeTrialFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText reasonInput, AppCompatTextView titleLabel2,
      AppCompatTextView titleLabel3, AppCompatImageView appCompatImageView, RadioButton radioOne2,
      RadioButton radioTwo2, RadioButton radioThree2, RadioButton radioFour2, RadioButton radioFive2,
      RadioGroup groupRadio, AppCompatButton buttonSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    // feedbackInput is the view passed as reasonInput, and titleLabel takes titleLabel2 rather
    // than titleLabel3.
    this.feedbackInput = reasonInput;
    this.titleLabel = titleLabel2;
    // Each radio button field takes the argument with the same number, so radioOne through
    // radioFive follow the argument order of the call.
    this.radioOne = radioOne2;
    this.radioTwo = radioTwo2;
    this.radioThree = radioThree2;
    this.radioFour = radioFour2;
    this.radioFive = radioFive2;
    // radioGroup is the group passed as groupRadio; the buttons above are separate references and
    // are not read from the group.
    this.radioGroup = groupRadio;
    this.submitButton = buttonSubmit;
  }

  public abstract void setDialog(@Nullable FreeTrialFeedbackDialog dialog);

  public abstract void setFeedbackEnabled(@Nullable Boolean feedbackEnabled);
}
